/*
 * Lists two technical event kinds as plain constants with no attached values.
 */
package com.mellano.ch.api.model.enums;

public enum TechnicalEventType {
    SERVER_SHUTDOWN,
    JMS_VIABILITY_CHECK;
}
