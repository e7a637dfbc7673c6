package com.mellano.ch.api.model.enums;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum TechnicalEventNotificationType {
    SMS, EMAIL;

    /**
     * @return true if the value is phone-number (or any type other than EMAIL)
     */
    public boolean isPhoneNumber() {
        // Any value other than EMAIL counts as a phone number, including any type added later.
        return !this.equals(EMAIL);
    }
}
