package com.mellano.ch.api.gateway;

import com.mellano.ch.api.model.enums.GatewayConnectionType;

import java.io.Serializable;

/**
 * The attributes of the gateway
 */
public class GatewayAttributes implements Serializable {

	/**
	 * Kept fixed at 1; changing the fields without changing this breaks reading older serialized
	 * forms.
	 */
	private static final long serialVersionUID = 1L;

	//battery level
	private float batteryLevel;
	
	//gsm level
	private float gsmLevel;
	
	//wifi level
	private float wifiLevel;
	
	//connection type
	private GatewayConnectionType connectionType;
	
	//indication of the privacy status
	private boolean privacyStatus;
	
	/**
	 * get the battery level
	 * @return
	 */
	public float getBatteryLevel() {
		// No range is checked on any of the three levels; each reads 0 until set.
		return batteryLevel;
	}
	
	/**
	 * set the battery level
	 * @param batteryLevel
	 */
	public void setBatteryLevel(float batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	/**
	 * get the GSM level
	 * @return
	 */
	public float getGsmLevel() {
		return gsmLevel;
	}
	
	/**
	 * set the GSM level
	 * @param gsmLevel
	 */
	public void setGsmLevel(float gsmLevel) {
		this.gsmLevel = gsmLevel;
	}
	
	/**
	 * get the WiFi level
	 * @return
	 */
	public float getWifiLevel() {
		return wifiLevel;
	}
	
	/**
	 * set the WiFi level
	 * @param wifiLevel
	 */
	public void setWifiLevel(float wifiLevel) {
		this.wifiLevel = wifiLevel;
	}
	
	/**
	 * get the connection type
	 * @return
	 */
	public GatewayConnectionType getConnectionType() {
		// Null until setConnectionType is called.
		return connectionType;
	}
	
	/**
	 * set the connection type
	 * @param connectionType
	 */
	public void setConnectionType(GatewayConnectionType connectionType) {
		this.connectionType = connectionType;
	}
	
	/**
	 * get the privacy status
	 * @return
	 */
	public boolean getPrivacyStatus() {
		// False until setPrivacyStatus is called.
		return privacyStatus;
	}
	
	/**
	 * set the privacy status
	 * @param privacyStatus
	 */
	public void setPrivacyStatus(boolean privacyStatus) {
		this.privacyStatus = privacyStatus;
	}
}
