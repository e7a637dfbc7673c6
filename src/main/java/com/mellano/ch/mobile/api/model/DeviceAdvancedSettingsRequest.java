/*
 * Request naming a device on a gateway, with a list of SecurityPanelConfiguration entries to apply
 * as its advanced settings. JAXB binds the fields directly, and the list is the only nested
 * structure.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.SecurityPanelConfiguration;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement public class DeviceAdvancedSettingsRequest implements Serializable
{

	private static final long serialVersionUID = 1L;
	@XmlElement(required = true)
	private long gatewayId;
	@XmlElement(required = true)
	private long deviceId;
	/**
	 * The wrapper writes the list as one deviceAdvancedSettingsList element that holds a
	 * deviceAdvancedSettings element for each entry.
	 */
	@XmlElement(required = true, name = "deviceAdvancedSettings")
	@XmlElementWrapper(name = "deviceAdvancedSettingsList")
	private List<SecurityPanelConfiguration> deviceAdvancedSettings;

	public long getGatewayId()
	{
		return gatewayId;
	}

	public void setGatewayId(long gatewayId)
	{
		this.gatewayId = gatewayId;
	}

	public long getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(long deviceId)
	{
		this.deviceId = deviceId;
	}

	public List<SecurityPanelConfiguration> getDeviceAdvancedSettings()
	{
		return deviceAdvancedSettings;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes to that list show through this
	 * request.
	 */
	public void setDeviceAdvancedSettings(List<SecurityPanelConfiguration> deviceAdvancedSettings)
	{
		this.deviceAdvancedSettings = deviceAdvancedSettings;
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder("DeviceAdvancedSettingsRequest{");
		sb.append("gatewayId=").append(gatewayId);
		sb.append(", deviceId=").append(deviceId);
		// A null list is printed as the text null.
		sb.append(", deviceAdvancedSettings=").append(deviceAdvancedSettings);
		sb.append('}');
		return sb.toString();
	}
}
