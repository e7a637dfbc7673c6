/*
 * Response listing multi-value measurement events for one gateway and device serial. Its total
 * count is kept apart from the list, so the caller sets it rather than having it derived from
 * results. Three constructors cover an empty response, one tagged with gateway and device, and a
 * status-only response whose values go to the parent; toString appends the parent's text last.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class MultiValueMeasurementsResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = -1472514563584510526L;

	/**
	 * Starts at 0 and is reached only through getTotalResultCount and setTotalResultCount; nothing
	 * here updates it when results changes.
	 */
	private long totalMeasurementsCount = 0;
	/**
	 * Placed on the field, these make JAXB name the wrapper results and each entry
	 * multiValueMeasurement.
	 */
	@XmlElementWrapper(name = "results")
	@XmlElements(@XmlElement(name = "multiValueMeasurement", type = MultiValueMeasurement.class))
	private List<MultiValueMeasurement> results;

	private long gatewayId;
	private String deviceSerial;

	public MultiValueMeasurementsResponse() {
	}

	public MultiValueMeasurementsResponse(long gatewayId, String deviceSerial) {
		this.gatewayId = gatewayId;
		this.deviceSerial = deviceSerial;
	}

	/**
	 * Leaves gatewayId at 0 and deviceSerial null, since only the success flag and fault values
	 * are passed on to the parent.
	 */
	public MultiValueMeasurementsResponse(boolean isSuccess, String faultCode, String faultDescription) {
		super(isSuccess, faultCode, faultDescription);
	}

	public long getTotalResultCount() {
		return totalMeasurementsCount;
	}

	public void setTotalResultCount(long totalResultCount) {
		this.totalMeasurementsCount = totalResultCount;
	}

	public List<MultiValueMeasurement> getResults() {
		return results;
	}

	public void setResults(List<MultiValueMeasurement> results) {
		this.results = results;
	}

	public long getGatewayId() {
		return gatewayId;
	}


	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}


	public String getDeviceSerial() {
		return deviceSerial;
	}


	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}


	@Override
	public String toString() {
		return "MultiValueMeasurmentsResponse [totalResultCount=" + totalMeasurementsCount + ", results=" + results + ", gatewayId=" + gatewayId + ", deviceSerial=" + deviceSerial + ", " + super.toString() + "]";
	}
}
