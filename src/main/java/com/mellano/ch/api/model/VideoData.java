/*
 * Holds, without setters, one video action on a device with its gateway and tenant, and orders
 * such actions by action time.
 */
package com.mellano.ch.api.model;

import java.util.Date;

public class VideoData implements Comparable<VideoData> {
	
	private Id gatewayId;
	private String tenantId;
	private Id deviceId;
	
	private Date actionTime;
	
	public VideoData (Id deviceId, Date actionTime, Id gatewayId, String tenantId) {
		this.gatewayId = gatewayId;
		this.tenantId = tenantId;
		this.deviceId = deviceId;
		this.actionTime = actionTime;
	}

	public Id getGatewayId() {return gatewayId; }
	public String getTenantId() {return tenantId; }
	public Id getDeviceId() {return deviceId; }
	public Date getActionTime() { return actionTime; }
	
	
	/*
	 * The comparison uses the action time.
	 */
	@Override
	public int compareTo(VideoData o) {
		// Ascending by action time; both sides need a non-null time, as Date.compareTo throws
		// otherwise. Equal times compare as 0 even for different devices.
		return this.getActionTime().compareTo(o.getActionTime());
	}
	
	@Override
	public String toString() {
		return "VideoData ["
			+ (gatewayId != null ? "gatewayId=" + gatewayId + ", " : "")
			+ (tenantId != null ? "tenantId=" + tenantId + ", " : "")
			+ (deviceId != null ? "deviceId=" + deviceId + ", " : "")
			+ (actionTime != null ? "actionTime=" + actionTime: "") + "]";
	}

}
