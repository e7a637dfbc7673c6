/*
 * Response that returns a user's personal details together with a list of notification targets.
 * The two parts are optional and set independently. toString prints only the parts that are
 * present, followed by the base response text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class UserPersonalDetailsResponse extends MobileHomeServiceResponse {


    private static final long serialVersionUID = -1412545999219274716L;

    private UserPersonalDetails personalDetails;

    /**
     * JAXB nests the targets as target elements under one targets wrapper, each one bound as
     * NotificationTarget.
     */
    @XmlElementWrapper(name="targets")
    @XmlElements(value={@XmlElement(name="target", type=NotificationTarget.class)})
    private List<NotificationTarget> notificationTargets;

    public UserPersonalDetails getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(UserPersonalDetails personalDetails) {
        this.personalDetails = personalDetails;
    }

    public List<NotificationTarget> getNotificationTargets() {
        return notificationTargets;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * in this response.
     */
    public void setNotificationTargets(final List<NotificationTarget> targets) {
        this.notificationTargets = targets;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("UserPersonalDetailsResponse [");
        if (personalDetails != null) {
            builder.append("personalDetails=");
            builder.append(personalDetails);
            builder.append(", ");
        }
        // Each part is checked on its own, so either can be absent from the string without
        // affecting the other.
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
