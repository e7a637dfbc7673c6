/*
 * Notification target call states, from not yet called through failed, delivered, acknowledged and
 * complete.
 */
package com.mellano.ch.api.model.enums;

public enum EventNotificationTargetStatus {
    NOT_CALLED_YET,
    CALLED_FAILED,
    CALLED_DELIVERED_NOT_ACKED,
    CALL_DELIVERED_ACKED,
    CALL_COMPLETE
}
