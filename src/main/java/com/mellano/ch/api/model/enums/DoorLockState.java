/*
 * Two door lock states: opened and closed.
 */
package com.mellano.ch.api.model.enums;

public enum DoorLockState {
    OPENED,
    CLOSED
}
