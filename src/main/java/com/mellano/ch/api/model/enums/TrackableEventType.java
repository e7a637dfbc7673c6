/*
 * Lists three trackable event kinds as bare constants with no fields.
 */
package com.mellano.ch.api.model.enums;

public enum TrackableEventType {
    AUTHENTICATION_FAIL,
    PASSWORD_RECOVERY,
    ACTIVATION_FAIL
}
