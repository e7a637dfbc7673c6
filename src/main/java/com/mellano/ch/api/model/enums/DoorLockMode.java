/*
 * Three door lock modes: normal, lockout and privacy.
 */
package com.mellano.ch.api.model.enums;

public enum DoorLockMode {

    NORMAL,
    LOCKOUT,
    PRIVACY
}
