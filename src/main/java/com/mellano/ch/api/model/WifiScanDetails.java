package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.WifiEncryptionType;

import java.io.Serializable;

/**
 * A wifi network found by a scan: its name, its encryption and its signal quality.
 */
public class WifiScanDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	private String ssid;
	private WifiEncryptionType encryptionType;
	private int quality;

	public String getSsid() {
		return ssid;
	}

	public WifiEncryptionType getEncryptionType() {
		return encryptionType;
	}

	public int getQuality() {
		return quality;
	}
}
