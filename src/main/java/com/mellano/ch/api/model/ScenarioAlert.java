/*
 * A serializable bean for one alert raised by a scenario. It holds the target type and target
 * string, the subject and content, an alert id, and optional user and site identifiers. Every
 * field starts null and is read and written through plain accessors with no checks. toString
 * always prints the alert fields and adds the user and site ids only when they are non-null.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;

import java.io.Serializable;

public class ScenarioAlert implements Serializable {
	private static final long serialVersionUID = 5573644349629976779L;
	
	private Id userSiteId;
	private Id userId;
	/**
	 * This field is protected, so subclasses and classes in the same package can reach it directly
	 * without going through the setter.
	 */
	protected EventNotificationTargetType alertTargetType;
	private Id alertId;
	private String alertTarget;
	private String alertSubject;
	private String alertContent;
	
	public Id getUserSiteId() {
		return userSiteId;
	}
	public void setUserSiteId(Id userSiteId) {
		this.userSiteId = userSiteId;
	}
	public Id getUserId() {
		return userId;
	}
	public void setUserId(Id userId) {
		this.userId = userId;
	}
	
	public Id getAlertId() {
		return alertId;
	}
	public void setAlertId(Id alertId) {
		this.alertId = alertId;
	}
	
	public EventNotificationTargetType getAlertTargetType() {
		return alertTargetType;
	}


	public void setAlertTargetType(EventNotificationTargetType alertTargetType) {
		this.alertTargetType = alertTargetType;
	}


	public String getAlertTarget() {
		return alertTarget;
	}


	public void setAlertTarget(String alertTarget) {
		this.alertTarget = alertTarget;
	}


	public String getAlertSubject() {
		return alertSubject;
	}


	public void setAlertSubject(String alertSubject) {
		this.alertSubject = alertSubject;
	}


	public String getAlertContent() {
		return alertContent;
	}


	/**
	 * The parameter has a different name, but it is still stored in alertContent, which
	 * getAlertContent and toString read.
	 */
	public void setAlertContent(String alertBody) {
		this.alertContent = alertBody;
	}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScenarioAlert [");
		builder.append("alertTargetType=");
		builder.append(alertTargetType);
		builder.append(", ");
		builder.append("alertId=");
		builder.append(alertId);
		builder.append(", ");
		builder.append("alertTarget=");
		builder.append(alertTarget);
		builder.append(", ");
		builder.append("alertSubject=");
		builder.append(alertSubject);
		builder.append(", ");
		builder.append("alertContent=");
		builder.append(alertContent);
		// userId and userSiteId are only appended when set, so for an alert without them the text
		// ends right after alertContent.
		if (userId != null) {
			builder.append(", ");
			builder.append("userId=");
			builder.append(userId);
		}
		if (userSiteId != null) {
			builder.append(", ");
			builder.append("userSiteId=");
			builder.append(userSiteId);
		}
		builder.append("]");
		return builder.toString();
	}

}
