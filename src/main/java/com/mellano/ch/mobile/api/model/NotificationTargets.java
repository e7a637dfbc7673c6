/*
 * Holds the NotificationTarget list for a gateway, with the gateway id coming from
 * INotificationTargetRequest. Unlike NotificationTargetRequest, it has no XmlRootElement
 * annotation, so it is mapped as a nested type.
 */
package com.mellano.ch.mobile.api.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

/**
 * A transfer object for notificationTargets object. 
 * 
 */
public class NotificationTargets extends INotificationTargetRequest{

    private static final long serialVersionUID = 8019991311620134815L;
    private List<NotificationTarget> targets;

    /**
     * Entries go inside one targets element, each as a notificationTarget element bound to
     * NotificationTarget. For example, two entries give a targets element holding two
     * notificationTarget children.
     */
    @XmlElementWrapper(name = "targets")
    @XmlElements({ @XmlElement(name = "notificationTarget", type = NotificationTarget.class) })
    public List<NotificationTarget> getTargets() {
        return targets;
    }

    /**
     * @param targets
     *            the targets to set
     */
    public void setTargets(List<NotificationTarget> targets) {
        this.targets = targets;
    }

    @Override
    public String toString() {
        return "NotificationTargets [targets=" + targets + ", getGatewayId()=" + getGatewayId() + "]";
    }

}
