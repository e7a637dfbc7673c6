/*
 * Notification channels mapped for JAXB, with MMS marked @XmlTransient. isPhoneNumber is true for
 * SMS, MMS and VOICE.
 */
package com.mellano.ch.api.model.enums;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlTransient;

@XmlEnum
public enum EventNotificationTargetType {

    SMS, 
    EMAIL, 
    @XmlTransient MMS,
    VOICE,
    /**
     * Push notification.
     */
    PUSH;
    
    public boolean isPhoneNumber() {
        return !this.equals(EMAIL) && !this.equals(PUSH);
    }
    
    // All values except MMS
    public static EventNotificationTargetType[] getDisplayedValues() {
        // The size is values().length - 1, which gives four for five constants, and the slots are
        // filled by hand, so a new constant needs both kept in step.
        EventNotificationTargetType[] displayedValues = new EventNotificationTargetType[values().length-1];
        displayedValues[0] = SMS;
        displayedValues[1] = EMAIL;
        displayedValues[2] = VOICE;
        displayedValues[3] = PUSH;
        return displayedValues;
    }
}
