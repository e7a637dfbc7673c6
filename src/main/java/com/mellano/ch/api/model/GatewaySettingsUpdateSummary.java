/*
 * Records which groups of gateway settings an update changed: mute mode, active warning message,
 * time zone, Wi-Fi settings, hidden Wi-Fi and secondary Wi-Fi. Each flag is a plain boolean, and
 * within the class only its own setter changes it.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class GatewaySettingsUpdateSummary implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Every flag starts false, so a group counts as updated only after its setter has been called
	 * with true.
	 */
	private boolean muteModeUpdated = false;
	private boolean activeWarningMessageUpdated = false;
	private boolean timeZoneUpdated = false;
	private boolean wifiSettingsUpdated = false;
	private boolean wifiHiddenUpdated = false;
	private boolean secondaryWifiSettingsUpdated = false;
	
	
	public boolean isMuteModeUpdated() {
		return muteModeUpdated;
	}
	public void setMuteModeUpdated(boolean muteModeUpdated) {
		this.muteModeUpdated = muteModeUpdated;
	}
	public boolean isActiveWarningMessageUpdated() {
		return activeWarningMessageUpdated;
	}
	public void setActiveWarningMessageUpdated(boolean activeWarningMessageUpdated) {
		this.activeWarningMessageUpdated = activeWarningMessageUpdated;
	}
	public boolean isTimeZoneUpdated() {
		return timeZoneUpdated;
	}
	public void setTimeZoneUpdated(boolean timeZoneUpdated) {
		this.timeZoneUpdated = timeZoneUpdated;
	}
	public boolean isWifiSettingsUpdated() {
		return wifiSettingsUpdated;
	}
	public void setWifiSettingsUpdated(boolean wifiSettingsUpdated) {
		this.wifiSettingsUpdated = wifiSettingsUpdated;
	}
	public boolean isWifiHiddenUpdated() {
		return wifiHiddenUpdated;
	}
	public void setWifiHiddenUpdated(boolean wifiHiddenUpdated) {
		this.wifiHiddenUpdated = wifiHiddenUpdated;
	}
	public boolean isSecondaryWifiSettingsUpdated() {
		return secondaryWifiSettingsUpdated;
	}
	/**
	 * Behaves like the other setters despite the shorter parameter name.
	 */
	public void setSecondaryWifiSettingsUpdated(boolean isUpdated) {
		this.secondaryWifiSettingsUpdated = isUpdated;
	}
}
