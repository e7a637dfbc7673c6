/*
 * Bundles a HomeDevice with data used to display and pair it: a display type string, the pairing
 * test type, whether the camera firmware needs an upgrade, and a list of security panel
 * configuration wrappers. It only stores and returns these values; nothing is derived or checked.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.PairingTestType;

import java.io.Serializable;
import java.util.List;

public class HomeDeviceWrapper implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private HomeDevice homeDevice;
	private String displayType;
	private PairingTestType testType;
	private boolean isUpgradeCameraFirmwareNeeded;
	/**
	 * Has no access modifier, so other classes in this package can read or replace the list
	 * without going through the accessors; it is null until set.
	 */
	List<SecurityPanelConfigurationWrapper> securityPanelConfigurations;

	public HomeDevice getHomeDevice() {
		return homeDevice;
	}

	public void setHomeDevice(HomeDevice homeDevice) {
		this.homeDevice = homeDevice;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public PairingTestType getTestType() {
		return testType;
	}

	public void setTestType(PairingTestType testType) {
		this.testType = testType;
	}

	public boolean isUpgradeCameraFirmwareNeeded() {
		return isUpgradeCameraFirmwareNeeded;
	}

	public void setUpgradeCameraFirmwareNeeded(boolean isUpgradeCameraFirmwareNeeded) {
		this.isUpgradeCameraFirmwareNeeded = isUpgradeCameraFirmwareNeeded;
	}
	
	public List<SecurityPanelConfigurationWrapper> getSecurityPanelConfigurations() {
		return securityPanelConfigurations;
	}

	public void setSecurityPanelConfigurations(List<SecurityPanelConfigurationWrapper> securityPanelConfigurations) {
		this.securityPanelConfigurations = securityPanelConfigurations;
	}

	@Override
	public String toString() {
		return "HomeDeviceWrapper [homeDevice=" + homeDevice + ", displayType=" + displayType + ", testType=" + testType
				+ ", isUpgradeCameraFirmwareNeeded=" + isUpgradeCameraFirmwareNeeded + ", securityPanelConfigurations="
				+ securityPanelConfigurations + "]";
	}
}
