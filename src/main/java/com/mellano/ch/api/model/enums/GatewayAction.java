/*
 * Gateway actions; only an SSH connection is defined.
 */
package com.mellano.ch.api.model.enums;

public enum GatewayAction {
    SSHConnection
}
