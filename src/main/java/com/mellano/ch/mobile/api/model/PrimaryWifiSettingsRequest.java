/*
 * Names the single WifiSettings slot of WifiSettingsRequest as the primary settings; the get and
 * set methods only pass through to the inherited accessors.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.WifiSettings;

import java.io.Serializable;

public class PrimaryWifiSettingsRequest extends WifiSettingsRequest implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Reads the same value as getWifiSettings, so either name returns the same object.
	 */
	public WifiSettings getPrimaryWifiSettings() {
		return getWifiSettings();
	}

	public void setPrimaryWifiSettings(WifiSettings primaryWifiSettings) {
		setWifiSettings(primaryWifiSettings);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PrimaryWifiSettingsRequest [gatewayId=");
		builder.append(getGatewayId());
		builder.append(", ");
		// When no settings are set, the text ends with the gateway id and a separator before the
		// closing bracket.
		if (getPrimaryWifiSettings() != null) {
			builder.append("primaryWifiSettings=");
			builder.append(getPrimaryWifiSettings());
		}
		builder.append("]");
		return builder.toString();
	}
}
