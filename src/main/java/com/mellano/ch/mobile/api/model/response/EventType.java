/*
 * Holds five string descriptors of an event as a plain serializable bean with no validation. It
 * does not extend the response base, so it has no success or fault fields of its own; every field
 * starts null and changes only through its setter.
 */
package com.mellano.ch.mobile.api.model.response;

import java.io.Serializable;

public class EventType implements Serializable{

	private static final long serialVersionUID = -2586911553488713717L;
	private String reason;
	private String category;
	private String notificationCategory;
	private String provider;
	private String notificationIcon;
	
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getNotificationCategory() {
		return notificationCategory;
	}
	public void setNotificationCategory(String notificationCategory) {
		this.notificationCategory = notificationCategory;
	}
	public String getProvider() {
		return provider;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public String getNotificationIcon() {
		return notificationIcon;
	}
	public void setNotificationIcon(String notificationIcon) {
		this.notificationIcon = notificationIcon;
	}	

	@Override
	public String toString() {
		// Every value is wrapped in single quotes, so a null field prints as 'null' and looks the
		// same as the literal text null.
		return "EventType{" +
				"reason='" + reason + '\'' +
				", category='" + category + '\'' +
				", notificationCategory='" + notificationCategory + '\'' +
				", provider='" + provider + '\'' +
				", notificationIcon='" + notificationIcon + '\'' +
				'}';
	}
}
