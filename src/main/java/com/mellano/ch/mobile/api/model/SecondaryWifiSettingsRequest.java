/*
 * Names the single WifiSettings slot of WifiSettingsRequest as the secondary settings; the get and
 * set methods only pass through to the inherited accessors.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.WifiSettings;

import java.io.Serializable;

public class SecondaryWifiSettingsRequest extends WifiSettingsRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the same object as getWifiSettings, so a caller of either name sees the same
	 * settings.
	 */
	public WifiSettings getSecondaryWifiSettings() {
		return getWifiSettings();
	}

	public void setSecondaryWifiSettings(WifiSettings secondaryWifiSettings) {
		setWifiSettings(secondaryWifiSettings);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SecondaryWifiSettingsRequest [gatewayId=");
		builder.append(getGatewayId());
		builder.append(", ");
		// When no settings are set, the text ends with the gateway id and a separator before the
		// closing bracket.
		if (getSecondaryWifiSettings() != null) {
			builder.append("secondaryWifiSettings=");
			builder.append(getSecondaryWifiSettings());
		}
		builder.append("]");
		return builder.toString();
	}
}
