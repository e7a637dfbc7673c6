/*
 * Abstract base for notification targets. It keeps the id, the category and the owning user or
 * site, while each subclass supplies the media value and its type through the three abstract
 * methods. @XmlSeeAlso names the five subclasses, so JAXB can bind them when it handles this
 * abstract type.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Where the notifications of a category go: the media (an address, a phone number or a user name)
 * and its type come from the subclass; the target belongs to a user or to a user site.
 */
@XmlSeeAlso({ EmailNotificationTarget.class, SmsNotificationTarget.class, MmsNotificationTarget.class,
		IvrNotificationTarget.class, MobilePushNotificationTarget.class })
public abstract class EventNotificationTarget implements Serializable {
	private static final long serialVersionUID = 1L;

	private Id id;
	private NotificationCategory notificationCategory;
	private Id userId;
	private Id userSiteId;

	// Leaves every field null.
	public EventNotificationTarget() {
	}

	public EventNotificationTarget(Id id, NotificationCategory notificationCategory) {
		this.id = id;
		this.notificationCategory = notificationCategory;
	}

	// Chains to the two-argument constructor and then adds the user; the user site can only be set
	// through its setter.
	public EventNotificationTarget(Id id, NotificationCategory notificationCategory, Id userId) {
		this(id, notificationCategory);
		this.userId = userId;
	}

	public abstract String getMedia();

	public abstract void setMedia(String media);

	public abstract EventNotificationTargetType getMediaType();

	// The id has a setter but no getter in this class.
	public void setId(Id id) {
		this.id = id;
	}

	public NotificationCategory getNotificationCategory() {
		return notificationCategory;
	}

	public void setNotificationCategory(NotificationCategory notificationCategory) {
		this.notificationCategory = notificationCategory;
	}

	public Id getUserId() {
		return userId;
	}

	public void setUserId(Id userId) {
		this.userId = userId;
	}

	public Id getUserSiteId() {
		return userSiteId;
	}

	public void setUserSiteId(Id userSiteId) {
		this.userSiteId = userSiteId;
	}

	// Prints only the fields of this class; the media and media type from the subclass are not
	// included.
	@Override
	public String toString() {
		return "EventNotificationTarget [id=" + id + ", notificationCategory=" + notificationCategory + ", userId="
				+ userId + ", userSiteId=" + userSiteId + "]";
	}
}
