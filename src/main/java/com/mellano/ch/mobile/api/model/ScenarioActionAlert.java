/*
 * Serializable description of an alert a scenario sends: the target kind and the target value,
 * subject and content, plus the user and the user's site it belongs to.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;

import java.io.Serializable;

public class ScenarioActionAlert implements Serializable {

	private static final long serialVersionUID = 557364439976779L;

	/**
	 * The id fields start at -1, so an alert whose ids were never set stays distinguishable from
	 * real ids.
	 */
	private long scenarioAlertId           	= -1;
	/**
	 * Null until set; toString prints it first when present.
	 */
	private EventNotificationTargetType alertTargetType;
	private String alertTarget;
	private String alertSubject;
	private String alertContent;
	/**
	 * Like the alert id, the user and site ids default to -1 until set.
	 */
	private long  userId                   	= -1;
	private long  userSiteId               	= -1;
	
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public long getUserSiteId() {
		return userSiteId;
	}
	public void setUserSiteId(long userSiteId) {
		this.userSiteId = userSiteId;
	}
	public EventNotificationTargetType getAlertTargetType() {
		return alertTargetType;
	}
	public void setAlertTargetType(EventNotificationTargetType alertTargetType) {
		this.alertTargetType = alertTargetType;
	}
	public long getScenarioAlertId() {
		return scenarioAlertId;
	}
	public void setScenarioAlertId(long scenarioAlertId) {
		this.scenarioAlertId = scenarioAlertId;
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
	public void setAlertContent(String alertContent) {
		this.alertContent = alertContent;
	}
	
		/**
		 * The alert id, user id and site id are always printed. Each optional text field brings
		 * its own leading separator, so the text has no empty entries. For example, with only the
		 * defaults set it reads "ScenarioActionAlert [scenarioAlertId=-1, userId=-1,
		 * userSiteId=-1]".
		 */
		@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScenarioActionAlert [");
		if (alertTargetType != null) {
			builder.append("alertTargetType=");
			builder.append(alertTargetType);
			builder.append(", ");
		}
		builder.append("scenarioAlertId=");
		builder.append(scenarioAlertId);

		if (alertTarget != null) {
			builder.append(", alertTarget=");
			builder.append(alertTarget);
		}
		if (alertSubject != null) {
			builder.append(", alertSubject=");
			builder.append(alertSubject);
		}
		if (alertContent != null) {
			builder.append(", alertContent=");
			builder.append(alertContent);
		}
		builder.append(", userId=");
		builder.append(userId);
		builder.append(", userSiteId=");
		builder.append(userSiteId);
		builder.append("]");
		return builder.toString();
	}
	
}
