/*
 * Kinds of device events: a device added or removed, state or attribute changes, trigger changes
 * for armed, customized and disarm modes, and firmware update status.
 */
package com.mellano.ch.api.message;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement()
public enum DeviceMessageType {
	DEVICE_ADDED, DEVICE_REMOVED, 

	DEVICE_STATE_CHANGED,
	DEVICE_ATTRIBUTES_CHANGED, 
	
	DEVICE_TRIGGER_ON_ARMED_CHANGED, DEVICE_TRIGGER_ON_CUSTOMIZED_CHANGED, DEVICE_TRIGGER_ON_DISARM_CHANGED,
	
	DEVICE_FIRMWARE_UPDATE_STATUS

}
