/*
 * Stores a phone number as the media of a notification target, so setMedia and getMedia read and
 * write the same phoneNumber field. Both constructors that take a number pass null as the
 * superclass's first argument; the no-argument constructor leaves the number null.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.NotificationCategory;

public abstract class PhoneNotificationTarget extends EventNotificationTarget {
	
	private static final long serialVersionUID = 1L;
	
	private String phoneNumber;
	
	public PhoneNotificationTarget(NotificationCategory notificationCategory, String phoneNumber, Id userId){
		
		super(null, notificationCategory, userId);
		
		this.phoneNumber = phoneNumber;
		
	}
	
	public PhoneNotificationTarget(NotificationCategory notificationCategory, String phoneNumber){

		super(null, notificationCategory);
		
		this.phoneNumber = phoneNumber;		
		
	}	
	
	public PhoneNotificationTarget(){
		
	}	

	/**
	 * @param phoneNumber the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@Override
	public void setMedia(String media) {
		setPhoneNumber(media);
	}

	@Override
	public String getMedia() {
		return getPhoneNumber();
	}

	@Override
	public String toString() {
		// Wraps the superclass's own toString output inside this class's brackets, after the phone
		// number.
		return "PhoneNotificationTarget [phoneNumber=" + phoneNumber + ", " + super.toString() + "]";
	}	

}
