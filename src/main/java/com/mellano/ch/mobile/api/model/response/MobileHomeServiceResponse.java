/*
 * Base response with a success flag and an optional fault code and description, bound to XML by
 * field. Subclasses add payload fields and often embed this class's toString text in their own.
 * The no-argument constructor marks the response successful, while the three-argument one sets all
 * three fields exactly as given.
 */
package com.mellano.ch.mobile.api.model.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class MobileHomeServiceResponse implements Serializable {

	private static final long serialVersionUID = -5433347436121543147L;
	
	/**
	 * required=true marks the element mandatory in a generated schema, and because the field is a
	 * primitive it is always written.
	 */
	@XmlElement(required=true)
	private boolean success;
	@XmlElement
	private String faultCode;
	@XmlElement
	private String faultDescription;
	
	/**
	 * Because success defaults to true, any subclass built without arguments reports success until
	 * setSuccess(false) is called, with faultCode and faultDescription left null.
	 */
	public MobileHomeServiceResponse(){
		 success = true;
	}
	
	/**
	 * Nothing ties these values together, so success can be true with a fault code set, or false
	 * with none.
	 */
	public MobileHomeServiceResponse(boolean success, String faultCode, String faultDescription){
		this.success = success;
		this.faultCode = faultCode;
		this.faultDescription = faultDescription;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getFaultCode() {
		return faultCode;
	}

	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	public String getFaultDescription() {
		return faultDescription;
	}

	public void setFaultDescription(String faultDescription) {
		this.faultDescription = faultDescription;
	}

	@Override
	public String toString() {
		return "MobileHomeServiceResponse [success=" + success + ", faultCode=" + faultCode + ", faultDescription="
				+ faultDescription + "]";
	}
}
