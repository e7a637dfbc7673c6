/*
 * Carries a list of SecurityPanelConfiguration entries as advanced device settings alongside the
 * inherited success and fault fields. In XML, each entry becomes a deviceAdvancedSettings element
 * inside a deviceAdvancedSettingsList wrapper.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.SecurityPanelConfiguration;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class DeviceAdvancedSettingsResponse extends MobileHomeServiceResponse {
	
	private static final long serialVersionUID = 1L;
	
	@XmlElement(name = "deviceAdvancedSettings")
	@XmlElementWrapper(name = "deviceAdvancedSettingsList")
	private List<SecurityPanelConfiguration> deviceAdvancedSettings;
	
	public List<SecurityPanelConfiguration> getDeviceAdvancedSettings() {
		return deviceAdvancedSettings;
	}

	public void setDeviceAdvancedSettings(List<SecurityPanelConfiguration> deviceAdvancedSettings) {
		this.deviceAdvancedSettings = deviceAdvancedSettings;
	}

    /**
     * Unlike most responses here, this toString prints only the settings list, shows "null" when
     * it is unset, and leaves out the inherited success and fault fields.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeviceAdvancedSettingsResponse{");
        sb.append("deviceAdvancedSettings=").append(deviceAdvancedSettings);
        sb.append('}');
        return sb.toString();
    }
}
