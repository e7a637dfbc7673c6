/*
 * Holds one log configuration as a serializable bean: the message and reason text, a category,
 * flags asking for video recording, notifications or a log entry, the notification subject, body,
 * icon and category, an IVR id, a provider and a notification time frame. Each field has a plain
 * getter and setter that stores or returns the value unchanged, with no validation and no links
 * between fields. As a result, a caller can switch sendNotifications on while leaving the
 * notification text null, and the class will not object. toString is the only method that reads
 * every field at once.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.NotificationCategory;

import java.io.Serializable;

public class LogFullConfiguration implements Serializable {

	/**
	 * The fixed serialVersionUID decides whether instances serialized earlier can still be read;
	 * changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -7388427484126850552L;

	/**
	 * Boxed Long, so it stays null until a caller sets it, unlike the primitive flags and time
	 * frame below.
	 */
	private Long logConfigId;
	private String tenantId;
	private String message;
	private String reason;
	private LogCategory category;
	/**
	 * All three flags start false, so a freshly constructed configuration asks for no recording,
	 * no notifications and no log until a setter turns them on.
	 */
	private boolean videoRecordingRequired = false;
	private boolean sendNotifications = false;
	private boolean addLog = false;
	private String notificationSubject;
	private String notificationBody;
	private String notificationIcon;
	private NotificationCategory notificationCategory;
	private Long ivrId;
	private String provider;
	/**
	 * Primitive int with a default of 0; the code attaches no unit to it, and the setter accepts
	 * any value, including negatives.
	 */
	private int sendNotificationTimeFrame = 0;

	public Long getLogConfigId() {
		return logConfigId;
	}

	public void setLogConfigId(Long logConfigId) {
		this.logConfigId = logConfigId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public LogCategory getCategory() {
		return category;
	}

	public void setCategory(LogCategory category) {
		this.category = category;
	}

	public boolean isVideoRecordingRequired() {
		return videoRecordingRequired;
	}

	public void setVideoRecordingRequired(boolean videoRecordingRequired) {
		this.videoRecordingRequired = videoRecordingRequired;
	}

	public boolean isSendNotifications() {
		return sendNotifications;
	}

	public void setSendNotifications(boolean sendNotifications) {
		this.sendNotifications = sendNotifications;
	}

	public boolean isAddLog() {
		return addLog;
	}

	public void setAddLog(boolean addLog) {
		this.addLog = addLog;
	}

	public String getNotificationSubject() {
		return notificationSubject;
	}

	public void setNotificationSubject(String notificationSubject) {
		this.notificationSubject = notificationSubject;
	}

	public String getNotificationBody() {
		return notificationBody;
	}

	public void setNotificationBody(String notificationBody) {
		this.notificationBody = notificationBody;
	}

	public String getNotificationIcon() {
		return notificationIcon;
	}

	public void setNotificationIcon(String notificationIcon) {
		this.notificationIcon = notificationIcon;
	}

	public NotificationCategory getNotificationCategory() {
		return notificationCategory;
	}

	public void setNotificationCategory(NotificationCategory notificationCategory) {
		this.notificationCategory = notificationCategory;
	}

	public Long getIvrId() {
		return ivrId;
	}

	public void setIvrId(Long ivrId) {
		this.ivrId = ivrId;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public int getSendNotificationTimeFrame() {
		return sendNotificationTimeFrame;
	}

	public void setSendNotificationTimeFrame(int sendNotificationTimeFrame) {
		this.sendNotificationTimeFrame = sendNotificationTimeFrame;
	}
	
	@Override
	public String toString() {
		// Concatenates every field in declaration order, so null references print as the text
		// "null" and the full notification body appears in the output.
		return "LogFullConfiguration [logConfigId=" + logConfigId + ", tenantId=" + tenantId + ", message=" + message
				+ ", reason=" + reason + ", category=" + category + ", videoRecordingRequired="
				+ videoRecordingRequired + ", sendNotifications=" + sendNotifications + ", addLog=" + addLog
				+ ", notificationSubject=" + notificationSubject + ", notificationBody=" + notificationBody
				+ ", notificationIcon=" + notificationIcon + ", notificationCategory=" + notificationCategory
				+ ", ivrId=" + ivrId + ", provider=" + provider + ", sendNotificationTimeFrame="
				+ sendNotificationTimeFrame + "]";
	}

}
