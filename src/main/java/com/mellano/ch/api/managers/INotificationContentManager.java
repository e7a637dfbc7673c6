/*
 * Declares producers of notification text, mostly as subject and body pairs keyed by gateway Id.
 * They cover connection loss, switches to WIFI, ADSL or GPRS, battery or main power, and turn-off.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.DeviceReachabilityStatus;

/**
 * Basic notification contents.
 * 
 *
 */
public interface INotificationContentManager {
	
	/**
	 * Security event text takes a user site Id as well as the gateway Id.
	 */
	public String getSecurityEventMessageSubject(Id gatewayId, Id userSiteId);
	
	public String getSecurityEventMessageBody(Id gatewayId, Id userSiteId);
	
	/**
	 * Returns an int IVR id instead of text, as getTechnicalAlertIvr does.
	 */
	public int getSecurityEventMessageIvrId(Id gatewayId, Id userSiteId);

	public int getTechnicalAlertIvr(Id gatewayId);	
	
	public String getConnectionLostMessageSubject(Id gatewayId);
	
	public String getConnectionLostMessageBody(Id gatewayId);
	
	public String getConnectionSwitchedToWIFIMessageSubject(Id gatewayId);
	
	public String getConnectionSwitchedToWIFIMessageBody(Id gatewayId);
	
	public String getConnectionSwitchedToADSLMessageSubject(Id gatewayId);
	
	public String getConnectionSwitchedToADSLMessageBody(Id gatewayId);

	public String getConnectionSwitchedToGPRSMessageSubject(Id gatewayId);
	
	public String getConnectionSwitchedToGPRSMessageBody(Id gatewayId);	
	
	public String getBoxOnBatteryMessageSubject(Id gatewayId);

	public String getBoxOnBatteryMessageBody(Id gatewayId);
	
	public String getBoxOnMainPowerMessageSubject(Id gatewayId);

	public String getBoxOnMainPowerMessageBody(Id gatewayId);
	
	public String getTurnedOffMessageSubject(Id gatewayId);
	
	public String getTurnedOffMessageBody(Id gatewayId);
	
	/**
	 * The subject needs only the device Id; the body below also takes the gateway Id and a
	 * DeviceReachabilityStatus.
	 */
	public String getDeviceReachabilityEventMessageSubject(Id deviceId);
	
	public String getDeviceReachabilityEventMessageBody(Id gatewayId, Id deviceId, DeviceReachabilityStatus deviceReachabilityStatus);
	
}
