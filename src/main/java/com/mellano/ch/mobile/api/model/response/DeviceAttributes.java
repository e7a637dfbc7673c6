/*
 * Pairs one device id with its attribute list as a standalone serializable bean, and
 * DevicesAttributesResponse lists this type. Its JAXB mapping sits on the getter, which writes the
 * attributes into a deviceAtrributeList wrapper with each item as an attribute element.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.DeviceAttribute;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

/**
 * represents a set of device attributes for a single device
 */
public class DeviceAttributes implements Serializable {

	private static final long serialVersionUID = 3936041143590282155L;

	private List<DeviceAttribute> deviceAtrributes;
	private long deviceId;
	
	/**
	 * JAXB needs this no-argument constructor to create instances while reading; it leaves
	 * deviceId at 0 and the list null.
	 */
	public DeviceAttributes(){
		
	}
	
	public DeviceAttributes(long deviceId, List<DeviceAttribute> deviceAtrributes){
		super();
		this.deviceAtrributes = deviceAtrributes;
		this.deviceId = deviceId;
	}
	
	public long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * The mapping goes on the getter because this class uses default JAXB access, which binds
	 * public getter and setter pairs.
	 */
	@XmlElementWrapper(name = "deviceAtrributeList")
    @XmlElements(@XmlElement(name = "attribute", type = DeviceAttribute.class))
	public List<DeviceAttribute> getDeviceAtrributes() {
		return deviceAtrributes;
	}

	public void setDeviceAtrributes(List<DeviceAttribute> deviceAtrributes) {
		this.deviceAtrributes = deviceAtrributes;
	}

	@Override
	public String toString() {
		return "DeviceAttributes [deviceAtrributes=" + deviceAtrributes + ", deviceId=" + deviceId + "]";
	}
}
