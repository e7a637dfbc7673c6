/*
 * Returns the timestamp of the first measurement with the inherited success and fault fields. It
 * declares its own root element and field access, so JAXB binds the field directly.
 */
package com.mellano.ch.mobile.api.model.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class MeasurementsStartTimestampResponse extends MobileHomeServiceResponse{

	private static final long serialVersionUID = 2215752274773987597L;
	
	/**
	 * The timestamp starts at -1 rather than 0, so a response whose setter is never called, such
	 * as a fault reply built with the three-argument constructor, reports -1.
	 */
	private long firstMeasurementTimestamp = -1;
	
	public MeasurementsStartTimestampResponse(){
		
	}
	
	public MeasurementsStartTimestampResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}

	public long getFirstMeasurementTimestamp() {
		return firstMeasurementTimestamp;
	}

	public void setFirstMeasurementTimestamp(long firstMeasurementTimestamp) {
		this.firstMeasurementTimestamp = firstMeasurementTimestamp;
	}

	@Override
	public String toString() {
		return "MeasurementsStartTimestampResponse [firstMeasurementTimestamp="
				+ firstMeasurementTimestamp + ", "
				+ super.toString() +"]";
	}
	

}
