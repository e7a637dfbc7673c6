package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * An extension of {@link EventNotificationTarget} for Mobile Push
 * notification target
 */
@XmlRootElement(name = "pushTarget")
public class MobilePushNotificationTarget extends EventNotificationTarget {

    private static final long serialVersionUID = 3267906155289893792L;

    /**
	 * Username associated with this media target.
	 */
    private String username;

    /**
     * Locale of the user associated with this media target.
     */
    private String userLocale;

    private String logConfigReason;
    
    /**
     * 
     * @param notificationCategory
     *            {@link NotificationCategory}
     * @param username
     *            Username associated with this media target
     * @param userId
     *            The account user id.
     */
    public MobilePushNotificationTarget(NotificationCategory notificationCategory,
                                            String username ,
                                       Id userId ) {
        // The base gets no media value, because for push targets the username acts as the media
        // (see getMedia/setMedia).
        super(null,notificationCategory,userId);
        this.username = username;
    }
    
    public MobilePushNotificationTarget(NotificationCategory notificationCategory,
            String username
) {
// This form sets no user id on the base target.
super(null,notificationCategory);
this.username = username;
}

public MobilePushNotificationTarget(Id userSiteId,
                               NotificationCategory notificationCategory,
                               String username) {

    // The user id is passed as null. The target is tied to the user site id, which is set after
    // the base constructor runs.
    super(null,notificationCategory,null);
    this.username = username;
    this.setUserSiteId(userSiteId);
}

	/**
	 * Default Ctor.
	 */
    public MobilePushNotificationTarget() {
    }

    /**
     * setMedia and setUsername write the same field, so either one replaces the other's value.
     */
    @Override
    public void setMedia(String media) {
        username = media;
    }
    @Override
	public String getMedia() {
        return username;
	}

    /**
     * Always PUSH, and written to XML under the element name targetType.
     */
    @Override
    @XmlElement(name = "targetType")
    public EventNotificationTargetType getMediaType() {
        return EventNotificationTargetType.PUSH;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MobilePushNotificationTarget [");
        // Null fields are left out of the string rather than printed as "null".
        if (username != null) {
            builder.append("username=");
            builder.append(username);
            builder.append(", ");
        }
        if (userLocale != null) {
            builder.append("userLocale=");
            builder.append(userLocale);
            builder.append(", ");
        }
        if (logConfigReason != null) {
            builder.append("logConfigReason=");
            builder.append(logConfigReason);
            builder.append(", ");
        }
		builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }


    /**
     * @return the logConfigReason
     */
    public String getLogConfigReason() {
        return logConfigReason;
    }


    /**
     * @param logConfigReason
     *            the logConfigReason to set
     */
    public void setLogConfigReason(String logConfigReason) {
        this.logConfigReason = logConfigReason;
    }
    
    /**
     * @return the username
     */
    @XmlTransient
    public String getUsername() {
        return username;
    }

    /**
     * @param username the username to set
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return the userLocale
     */
    @XmlTransient
    public String getUserLocale() {
        return userLocale;
    }

    /**
     * @param userLocale the userLocale to set
     */
    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }


}
