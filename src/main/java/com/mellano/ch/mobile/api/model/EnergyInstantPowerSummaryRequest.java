/*
 * Request pairing a gateway with the serial numbers of the devices whose instant power summary is
 * wanted. JAXB binds both fields directly, and neither is marked required.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class EnergyInstantPowerSummaryRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private long gatewayId;
	/**
	 * Under FIELD access this binds as one deviceSerialNumbers element per string, with no wrapper
	 * element.
	 */
	private List<String> deviceSerialNumbers;
	
	
	public long getGatewayId()
	{
		return gatewayId;
	}
	
	public void setGatewayId(long gatewayId)
	{
		this.gatewayId = gatewayId;
	}
	
	public List<String> getDeviceSerialNumbers()
	{
		return deviceSerialNumbers;
	}
	
	public void setDeviceSerialNumbers(List<String> deviceSerialNumbers)
	{
		this.deviceSerialNumbers = deviceSerialNumbers;
	}


	@Override
	public String toString()
	{
		return "EnergyInstantPowerSummaryRequest [gatewayId=" + gatewayId + ", deviceSerialNumbers=" + deviceSerialNumbers + "]";
	}
	
}
