/*
 * Lists DeviceAttributes entries, each a device id with its attributes, on top of the inherited
 * success and fault fields. In XML, each entry becomes a deviceAtrributes element inside
 * listDeviceAtrributes. The constructors give either a default success or an explicit success flag
 * with fault code and description.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * represents and list response of a set devices and theirs attributes
 */
public class DevicesAttributesResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 3936041143590282155L;
	
	/**
	 * When the list is null, no listDeviceAtrributes wrapper is written.
	 */
	@XmlElement(name = "deviceAtrributes")
	@XmlElementWrapper(name = "listDeviceAtrributes")
	private List<DeviceAttributes>  listDeviceAtrributes;
	
	public DevicesAttributesResponse(){
		
	}
	
	public DevicesAttributesResponse(boolean success, String faultCode, String faultDescription){
		super(success, faultCode, faultDescription);
	}
	
	public List<DeviceAttributes> getListDeviceAtrributes() {
		return listDeviceAtrributes;
	}

	public void setListDeviceAtrributes(List<DeviceAttributes> listDeviceAtrributes) {
		this.listDeviceAtrributes = listDeviceAtrributes;
	}

	@Override
	public String toString() {
		return "DevicesAttributesResponse [devicesAtrributes=" + listDeviceAtrributes + ", " + super.toString()+ "]";
	}
}
