/*
 * Phone notification target delivered as a voice call, adding a call order, an IVR id and an IVR
 * language to what PhoneNotificationTarget holds. With property access, JAXB binds through the
 * getters and setters, and because getIvrId is marked transient, the IVR id is left out of the
 * XML.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Represents Ivr notification target.
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
public class IvrNotificationTarget extends PhoneNotificationTarget {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 1; only the constructors that take an order argument change it.
	 */
	private int order = 1;
	
	
	/**
	 * Defaults to 1 and changes only through setIvrId.
	 */
	private int ivrId = 1;
	
	private String ivrLanguage;

	public IvrNotificationTarget() {
	}
	
	public IvrNotificationTarget(Id userSiteId, NotificationCategory notificationCategory, String phoneNumber, int order) {
		// Passes a null user id to the superclass and then sets the user site id instead.
		super(notificationCategory, phoneNumber, null);
		this.order = order;
		setUserSiteId(userSiteId);
	}
	
	public IvrNotificationTarget(NotificationCategory notificationCategory, String phoneNumber) {
		super(notificationCategory, phoneNumber);
	}

	public IvrNotificationTarget(NotificationCategory notificationCategory, String phoneNumber, int order, Id userId) {
		super(notificationCategory, phoneNumber, userId);
		this.order = order;
	}
	
	public IvrNotificationTarget(NotificationCategory notificationCategory, String phoneNumber, Id userId) {
		super(notificationCategory, phoneNumber, userId);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	
	@Override
	public EventNotificationTargetType getMediaType() {
		return EventNotificationTargetType.VOICE;
	}

	@XmlTransient
	public int getIvrId() {
		return ivrId;
	}

	public void setIvrId(int ivrId) {
		this.ivrId = ivrId;
	}
	
	public String getIvrLanguage() {
		return ivrLanguage;
	}

	public void setIvrLanguage(String ivrLanguage) {
		this.ivrLanguage = ivrLanguage;
	}

	@Override
	public String toString() {
		return "IvrNotificationTarget [order=" + order + ", ivrId=" + ivrId + ", ivrLanguage=" + ivrLanguage + "," + super.toString() + "]";
	}
}
