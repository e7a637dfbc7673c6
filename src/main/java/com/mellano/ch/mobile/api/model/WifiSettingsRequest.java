/*
 * Request that carries new WifiSettings for one gateway, picked by its numeric id.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.WifiSettings;

import java.io.Serializable;

public class WifiSettingsRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private long gatewayId;

	private WifiSettings wifiSettings;

	public long getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}

	public WifiSettings getWifiSettings() {
		return wifiSettings;
	}

	public void setWifiSettings(WifiSettings wifiSettings) {
		this.wifiSettings = wifiSettings;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("WifiSettingsRequest [gatewayId=");
		builder.append(gatewayId);
		builder.append(", ");
		// The settings entry is skipped when null but the separator before it is not, so gatewayId
		// 5 with no settings prints WifiSettingsRequest [gatewayId=5, ].
		if (wifiSettings != null) {
			builder.append("wifiSettings=");
			builder.append(wifiSettings);
		}
		builder.append("]");
		return builder.toString();
	}
}
