/*
 * Phone notification target for SMS, marshalled by JAXB with the root element smsTarget.
 * getMediaType reports SMS whatever the fields hold. Constructors hand the category, phone number
 * and user id on to PhoneNotificationTarget.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "smsTarget")
public class SmsNotificationTarget extends PhoneNotificationTarget {

    private static final long serialVersionUID = 1L;

    public SmsNotificationTarget() {

    }

    public SmsNotificationTarget(NotificationCategory notificationCategory, String phoneNumber, Id userId) {
        super(notificationCategory, phoneNumber, userId);
    }

    public SmsNotificationTarget(NotificationCategory notificationCategory, String phoneNumber) {
        super(notificationCategory, phoneNumber);
    }

    /**
     * Passes a null phone number and a null user id to the parent, then records the user site id
     * through the inherited setter.
     */
    public SmsNotificationTarget(NotificationCategory notificationCategory, Id userSiteId) {
        super(notificationCategory, null, null);
        setUserSiteId(userSiteId);
    }

    /**
     * The argument order differs from the (category, phone, userId) form. Overloads are told apart
     * only by the Id and String types, so a bare null in both trailing positions is ambiguous and
     * needs a cast.
     */
    public SmsNotificationTarget(NotificationCategory notificationCategory, Id userSiteId, String phoneNumber) {
        super(notificationCategory, phoneNumber, null);
        setUserSiteId(userSiteId);
    }

    @Override
    public EventNotificationTargetType getMediaType() {
        return EventNotificationTargetType.SMS;
    }

    @Override
    public String toString() {
        return "SmsNotificationTarget [" + super.toString() + "]";
    }
}
