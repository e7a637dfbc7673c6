/*
 * Represents the MMS variant of PhoneNotificationTarget. The constructors pass the category, phone
 * number and user id straight to the parent. The only added behaviour is reporting
 * EventNotificationTargetType.MMS as the media type, whatever the object's state, and toString
 * wraps the parent's text.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

/**
 * An extension of {@link PhoneNotificationTarget} for MMS notification
 * target
 */
public class MmsNotificationTarget extends PhoneNotificationTarget {

    private static final long serialVersionUID = 1L;

    /**
     * Default Ctor.
     */
    public MmsNotificationTarget() {
        super();
    }

    public MmsNotificationTarget(NotificationCategory notificationCategory,
                                 String phoneNumber,
                                 Id userId) {
    
        super(notificationCategory,phoneNumber,userId);
    }

    @Override
	public EventNotificationTargetType getMediaType() {

		return EventNotificationTargetType.MMS;
	}

    @Override
    public String toString() {

        return "MmsNotificationTarget ["+super.toString()+"]";
    }
}
