/*
 * Carries the inputs for creating one log entry: a date, a reason string, device, gateway, site
 * and subscription ids, a partition name, user code and primary event numbers, a device name and a
 * free-form string map. Several constructors each fill a different subset and leave every other
 * field null. The fields have no access modifier, so classes in the same package can read and
 * write them directly without using the setters. toString prints only the fields that are
 * non-null.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class LogRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Package-private fields: same-package code can assign these directly, so nothing about them
	 * can be assumed from the setters alone.
	 */
	Date logDate;
	String reason;
	Id siteGatewayId;
	Id siteId;	
	Id deviceId;
	Map<String, String> additionalInfo;
	String partitionName;
	Integer userCodeId;
	Integer primaryEventId;
	Id subscriptionId;
	String deviceName;


	/**
	 * Leaves every field null; callers fill it through the setters or direct field access.
	 */
	public LogRequest() {
	}

	/**
	 * Sets only the date, reason, device name and gateway id; deviceId stays null, so the device
	 * is identified by name alone.
	 */
	public LogRequest(Date date, String reason, String deviceName,
			Id gatewayId) {
		super();
		this.logDate = date;
		this.reason = reason;
		this.deviceName = deviceName;
		this.siteGatewayId = gatewayId;
	}

	/**
	 * Fills every field except deviceName.
	 */
	public LogRequest(Date logDate, String reason, Id deviceId,
			Id siteGatewayId, Id siteId, String partitionName,
			Integer userCodeId, Integer primaryEventId, Id subscriptionId,
			Map<String, String> additionalInfo) {
		this.logDate = logDate;
		this.reason = reason;
		this.deviceId = deviceId;
		this.siteGatewayId = siteGatewayId;
		this.siteId = siteId;
		this.partitionName = partitionName;
		this.userCodeId = userCodeId;
		this.primaryEventId = primaryEventId;
		this.subscriptionId = subscriptionId;
		this.additionalInfo = additionalInfo;
	}
	
	/**
	 * The date comes last here, unlike the two constructors below, which take it second.
	 */
	public LogRequest(String reason, Id deviceId,
			Map<String, String> additionalInfo, Date logDate) {
		super();
		this.logDate = logDate;
		this.reason = reason;
		this.deviceId = deviceId;
		this.additionalInfo = additionalInfo;
	}
	
	
	/**
	 * The two Id parameters are gateway first, then site; because both are Id, swapping them still
	 * compiles.
	 */
	public LogRequest(String reason, Id siteGatewayId,
			Id siteId, Date logDate) {
		super();
		this.logDate = logDate;
		this.reason = reason;
		this.siteGatewayId = siteGatewayId;
		this.siteId = siteId;
}

	
	/**
	 * Takes deviceId before gatewayId, the reverse of the field assignments below; both are Id, so
	 * passing them in the wrong order compiles without error.
	 */
	public LogRequest(String reason, Date logDate, Id deviceId,
			Id gatewayId) {
		super();
		this.logDate = logDate;
		this.reason = reason;
		this.siteGatewayId = gatewayId;
		this.deviceId = deviceId;
	}

	/**
	 * Same as the previous constructor, but also stores the additional-info map by reference.
	 */
	public LogRequest(String reason, Date logDate, Id deviceId,
			Id gatewayId, Map<String, String> additionalInfo) {
		super();
		this.logDate = logDate;
		this.reason = reason;
		this.siteGatewayId = gatewayId;
		this.deviceId = deviceId;
		this.additionalInfo = additionalInfo;
	}


	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Id getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}

	
	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	
	public Id getSiteGatewayId() {
		return siteGatewayId;
	}

	public void setSiteGatewayId(Id gatewayId) {
		this.siteGatewayId = gatewayId;
	}

	public Id getSiteId() {
		return siteId;
	}

	public void setSiteId(Id siteId) {
		this.siteId = siteId;
	}

	public String getPartitionName() {
		return partitionName;
	}

	public void setPartitionName(String partitionName) {
		this.partitionName = partitionName;
	}

	public Integer getUserCodeId() {
		return userCodeId;
	}

	public void setUserCodeId(Integer userCodeId) {
		this.userCodeId = userCodeId;
	}

	public Integer getPrimaryEventId() {
		return primaryEventId;
	}

	public void setPrimaryEventId(Integer primaryEventId) {
		this.primaryEventId = primaryEventId;
	}

	public Id getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(Id subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public Map<String, String> getAdditionalInfo() {
		return additionalInfo;
	}

	public void setAdditionalInfo(Map<String, String> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	@Override
	public String toString() {
		// Each non-null field is followed by ", ", but additionalInfo gets no trailing separator.
		// With only reason "X" set, the output is "LogRequest [reason=X, ]"; with nothing set, it
		// is "LogRequest []".
		StringBuilder builder = new StringBuilder();
		builder.append("LogRequest [");
		if (logDate != null) {
			builder.append("logDate=");
			builder.append(logDate);
			builder.append(", ");
		}
		if (reason != null) {
			builder.append("reason=");
			builder.append(reason);
			builder.append(", ");
		}
		if (deviceId != null) {
			builder.append("deviceId=");
			builder.append(deviceId);
			builder.append(", ");
		}
		if (deviceName != null) {
			builder.append("deviceName=");
			builder.append(deviceName);
			builder.append(", ");
		}
		if (siteGatewayId != null) {
			builder.append("siteGatewayId=");
			builder.append(siteGatewayId);
			builder.append(", ");
		}
		if (siteId != null) {
			builder.append("siteId=");
			builder.append(siteId);
			builder.append(", ");
		}
		if (partitionName != null) {
			builder.append("partitionName=");
			builder.append(partitionName);
			builder.append(", ");
		}
		if (userCodeId != null) {
			builder.append("userCodeId=");
			builder.append(userCodeId);
			builder.append(", ");
		}
		if (primaryEventId != null) {
			builder.append("primaryEventId=");
			builder.append(primaryEventId);
			builder.append(", ");
		}
		if (subscriptionId != null) {
			builder.append("subscriptionId=");
			builder.append(subscriptionId);
			builder.append(", ");
		}
		if (additionalInfo != null) {
			builder.append("additionalInfo=");
			builder.append(additionalInfo);
		}
		builder.append("]");
		return builder.toString();
	}

}
