/*
 * Adds a target type and a notification category to the target value held by INotificationTarget,
 * for binding with JAXB. Both fields are marked required in the XML mapping, so a schema built
 * from it requires both.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import javax.xml.bind.annotation.XmlElement;

public class NotificationTarget extends INotificationTarget {

    private static final long serialVersionUID = 8019991311620134815L;
    private EventNotificationTargetType targetType;
    private NotificationCategory notificationCategory;

    /**
     * The annotation sits on the getter, so JAXB maps the property here instead of on the field.
     */
    @XmlElement(name = "targetType", required = true)
    public EventNotificationTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(EventNotificationTargetType targetType) {
        this.targetType = targetType;
    }

    /**
     * @return the notificationCategory
     */
    @XmlElement(name = "notificationCategory", required = true)
    public NotificationCategory getNotificationCategory() {
        return notificationCategory;
    }

    /**
     * @param notificationCategory the notificationCategory to set
     */
    public void setNotificationCategory(NotificationCategory notificationCategory) {
        this.notificationCategory = notificationCategory;
    }

    @Override
    public String toString() {
        // The target value is read through the inherited getTarget, because the field belongs to
        // the base class.
        return "NotificationTarget [targetType=" + targetType + ", notificationCategory=" + notificationCategory + ", target=" + this.getTarget() + "]";
    }
}
