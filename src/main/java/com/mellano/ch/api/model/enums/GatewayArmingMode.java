/*
 * Gateway arming modes with entry and exit delay variants and MAINTENANCE. isSetAction picks the
 * three base modes.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayArmingMode {
    ON,
    OFF,
    PRESENCE,
    OFF_NOT_READY,
    ON_EXIT_DELAY,
    PRESENCE_EXIT_DELAY,
    ON_ENTRY_DELAY,
    PRESENCE_ENTRY_DELAY,
    MAINTENANCE;

    /**
     * @return <code>true</code> for the settable modes ON, OFF and PRESENCE
     */
    public boolean isSetAction() {
        return GatewayArmingMode.ON == this || GatewayArmingMode.OFF == this || GatewayArmingMode.PRESENCE == this;
    }

    public boolean isDisarm() {
        // OFF_NOT_READY and MAINTENANCE count as disarmed. isArm and isPresence each cover a base
        // mode and its two delay variants, so every constant satisfies exactly one of the three
        // predicates.
        return GatewayArmingMode.OFF == this || GatewayArmingMode.OFF_NOT_READY == this || GatewayArmingMode.MAINTENANCE == this;
    }

    public boolean isArm() {
        return GatewayArmingMode.ON == this || GatewayArmingMode.ON_ENTRY_DELAY == this || GatewayArmingMode.ON_EXIT_DELAY == this;
    }

    public boolean isPresence() {
        return GatewayArmingMode.PRESENCE == this || GatewayArmingMode.PRESENCE_ENTRY_DELAY == this || GatewayArmingMode.PRESENCE_EXIT_DELAY == this;
    }
}
