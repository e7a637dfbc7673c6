/*
 * Gateway commands for reboot and reset, OSGi restarts, SSH and debug toggles, registration, token
 * reset, Z-Wave controller and camera.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayCommandType {
    REBOOT,
    RESET,
    RESTART_OSGI,
    RESET_OSGI,
    ENABLE_SSH,
    DISABLE_SSH,
    ENABLE_DEBUG_MODE,
    DISABLE_DEBUG_MODE,
    REGISTER_GATEWAY,
    UNREGISTER_GATEWAY,
    RESET_SECURITY_TOKEN,
    RESTART_ZWAVE_CONTROLLER,
    RESET_ZWAVE_CONROLLER,
    RUN_ZWAVE_NETWORK_UPDATE,
    REBOOT_CAMERA;
}
