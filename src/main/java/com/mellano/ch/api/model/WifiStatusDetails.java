/*
 * Serializable bean carrying one wifi status reading (ssid, quality, rssi, noise, domain and
 * channel) together with a deviceId value. Accessors store and return values without checks, and
 * unset int fields read as 0.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class WifiStatusDetails implements Serializable{
	
	private static final long serialVersionUID = 1L;

    private Id deviceId;
	private String ssid;
	private int quality;
	private int rssi;
	private int noise;
	private String domain;
	private int channel;
	
	public Id getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}
	public String getSsid() {
		return ssid;
	}
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
	public int getQuality() {
		return quality;
	}
	public void setQuality(int quality) {
		this.quality = quality;
	}
	public int getRssi() {
		return rssi;
	}
	public void setRssi(int rssi) {
		this.rssi = rssi;
	}
	public int getNoise() {
		return noise;
	}
	public void setNoise(int noise) {
		this.noise = noise;
	}
	public String getDomain() {
		return domain;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	/**
	 * Leaves deviceId out of the text.
	 */
	@Override
	public String toString() {
		return "WifiStatusDetails [ssid=" + ssid + ", quality=" + quality
				+ ", rssi=" + rssi + ", noise=" + noise + ", domain=" + domain
				+ ", channel=" + channel + "]";
	}
}
