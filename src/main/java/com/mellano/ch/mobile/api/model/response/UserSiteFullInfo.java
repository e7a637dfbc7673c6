/*
 * A UserSite extended with its list of notification targets, built either empty or from an
 * existing UserSite plus a target list. UserSiteResponse nests it as its payload. Its toString
 * puts the targets before the inherited UserSite text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.mobile.api.model.NotificationTarget;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class UserSiteFullInfo extends UserSite {

    private static final long serialVersionUID = 1L;
    private List<NotificationTarget> notificationTargets;

    public UserSiteFullInfo() {
        super();
    }

    /**
     * Hands us to UserSite's own constructor and keeps the given target list reference as is,
     * including null.
     */
    public UserSiteFullInfo(UserSite us, List<NotificationTarget> notificationTargets) {
        super(us);
        this.notificationTargets = notificationTargets;
    }

    /**
     * The JAXB annotations sit on the getter rather than the field, so binding goes through this
     * property. The targets appear as target elements inside a notificationTargets wrapper.
     */
    @XmlElementWrapper(name="notificationTargets")
    @XmlElements(value={@XmlElement(name="target", type=NotificationTarget.class)})
    public List<NotificationTarget> getNotificationTargets() {
        return notificationTargets;
    }

    public void setNotificationTargets(List<NotificationTarget> notificationTargets) {
        this.notificationTargets = notificationTargets;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("UserSiteFullInfo [");
        if (notificationTargets != null) {
            builder.append("notificationTargets=");
            builder.append(notificationTargets);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
