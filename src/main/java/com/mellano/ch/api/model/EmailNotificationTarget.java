/*
 * Notification target that delivers by email: the generic media accessors of
 * EventNotificationTarget read and write the email address, and getMediaType always reports EMAIL.
 * The constructors differ in which of email, subject, category, user id or user site id they set.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

/**
 * Represents email notification target.
 * 
 */
public class EmailNotificationTarget extends EventNotificationTarget {

	private static final long serialVersionUID = 1L;

	private String email;
	private String subject;

	public EmailNotificationTarget(String email, String subject) {
		this.email = email;
		this.subject = subject;
	}

	public EmailNotificationTarget(NotificationCategory notificationCategory, String email, Id userId) {
		// Passes null as the first superclass argument, as the other category constructors do.
		super(null, notificationCategory, userId);
		this.email = email;
	}

	public EmailNotificationTarget(NotificationCategory notificationCategory, String email) {
		super(null, notificationCategory);
		this.email = email;
	}

	public EmailNotificationTarget(NotificationCategory notificationCategory, Id userSiteId) {
		// This constructor leaves email unset and identifies the recipient only through the user
		// site id.
		super(null, notificationCategory, null);
		this.setUserSiteId(userSiteId);
	}

	public EmailNotificationTarget() {
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSubject() {
		return subject;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Maps the generic media value onto the email field, so setMedia and setEmail are
	 * interchangeable.
	 */
	@Override
	public void setMedia(String media) {
		this.setEmail(media);

	}

	@Override
	public String getMedia() {
		return this.getEmail();
	}

	@Override
	public EventNotificationTargetType getMediaType() {
		return EventNotificationTargetType.EMAIL;
	}

	@Override
	public String toString() {
		return "EmailNotificationTarget [email=" + email + ", subject=" + subject + ", " + super.toString() + "]";
	}
}
