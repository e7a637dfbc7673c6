/*
 * Records one alert sent to a notification target as a serializable bean: its id, acknowledgement
 * status, date, target and target type, each with a plain getter and setter. LogRecord holds a
 * list of these.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;

import java.io.Serializable;
import java.util.Date;

public class LoggedAlert implements Serializable {

	private static final long serialVersionUID = 1L;

	private Id loggedAlertId;
	/**
	 * The acknowledgement is an EventNotificationTargetStatus value rather than a boolean, so it
	 * can hold any state that enum defines.
	 */
	private EventNotificationTargetStatus ack;
	private Date alertDate;
	/**
	 * The target is kept as a plain string, and its kind is given separately by targetType.
	 */
	private String target;
	private EventNotificationTargetType targetType;

	public Id getLoggedAlertId() {
		return loggedAlertId;
	}

	public void setLoggedAlertId(Id loggedAlertId) {
		this.loggedAlertId = loggedAlertId;
	}

	public EventNotificationTargetStatus getAck() {
		return ack;
	}

	public void setAck(EventNotificationTargetStatus ack) {
		this.ack = ack;
	}

	public Date getAlertDate() {
		return alertDate;
	}

	public void setAlertDate(Date alertDate) {
		this.alertDate = alertDate;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public EventNotificationTargetType getTargetType() {
		return targetType;
	}

	public void setTargetType(EventNotificationTargetType targetType) {
		this.targetType = targetType;
	}

   
}
