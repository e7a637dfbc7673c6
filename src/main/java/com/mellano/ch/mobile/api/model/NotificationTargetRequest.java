/*
 * XML root request that pairs the gateway id inherited from INotificationTargetRequest with a list
 * of NotificationTarget entries.
 */
package com.mellano.ch.mobile.api.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A transfer object for notification target request.
 * 
 */
@XmlRootElement
public class NotificationTargetRequest extends INotificationTargetRequest {

    private static final long serialVersionUID = 8019991311620134815L;
    /**
     * Null until set; the setter keeps the caller's list as given.
     */
    private List<NotificationTarget> notificationTarget;    

    /**
     * With no wrapper annotation, each list entry is written as its own repeated
     * notificationTarget element directly under the root.
     */
    @XmlElement(name="notificationTarget", required = true)
    public List<NotificationTarget> getNotificationTarget() {
        return notificationTarget;
    }

    public void setNotificationTarget(List<NotificationTarget> notificationTarget) {
        this.notificationTarget = notificationTarget;
    }

    @Override
    public String toString() {
        // The gateway id comes from the base class getter.
        return "NotificationTargetRequest [gatewayId="
                + getGatewayId() + ", notificatioTarget=" + notificationTarget + "]";
    }
}
