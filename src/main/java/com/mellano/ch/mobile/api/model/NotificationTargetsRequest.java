/*
 * XML root request naming the notification categories wanted for the gateway held in the
 * INotificationTargetRequest base, for example when looking up the targets per category.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.enums.NotificationCategory;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Marks this type as a root element, so JAXB can marshal or unmarshal it directly as a whole
 * document.
 */
@XmlRootElement
public class NotificationTargetsRequest extends INotificationTargetRequest {

    private static final long serialVersionUID = 8019991311620134815L;
    private List<NotificationCategory> notificationCategories;

    /**
     * The categories are written inside a notificationCategories wrapper, one notificationCategory
     * element per enum value, so an empty list still gives an empty wrapper.
     */
    @XmlElementWrapper(name = "notificationCategories")
    @XmlElements({ @XmlElement(name = "notificationCategory") })
    public List<NotificationCategory> getNotificationCategories() {
        return notificationCategories;
    }

    /**
     * @param notificationCategories the notificationCategories to set
     */
    public void setNotificationCategories(List<NotificationCategory> notificationCategories) {
        // Keeps the caller's list as given; null stays null.
        this.notificationCategories = notificationCategories;
    }

    @Override
    public String toString() {
        return "NotificationTargetsRequest [notificationCategories=" + notificationCategories+ ", gatewayId =" + getGatewayId() + "]";
    }
}
