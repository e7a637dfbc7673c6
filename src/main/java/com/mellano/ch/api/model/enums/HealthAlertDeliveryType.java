/*
 * Health alert delivery types. getDescription gives "SMS" or a lowercase label, and only SMS and
 * EMAIL count as deliverable, not NOTE.
 */
package com.mellano.ch.api.model.enums;

public enum HealthAlertDeliveryType {
    SMS,
    EMAIL,
    NOTE;

    public String getDescription() {
        switch (this) {
            case SMS:
                return "SMS";
            case EMAIL:
                return "email";
            case NOTE:
                return "note";
            default:
                return "";
        }
    }

    public boolean isDeliverable() {
        return this == HealthAlertDeliveryType.SMS || this == HealthAlertDeliveryType.EMAIL;
    }
}
