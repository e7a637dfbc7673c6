/*
 * Declares four gateway operations (disable SSH, enable SSH, reboot and firmware update), each
 * taking a gateway Id and able to throw GatewayException.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.GatewayException;
import com.mellano.ch.api.model.Id;

public interface IGatewayOperationManager {
    void disableSSH(Id gatewayId) throws GatewayException;

    void enableSSH(Id gatewayId) throws GatewayException;

    void reboot(Id gatewayId) throws GatewayException;

    void firmwareUpdate(Id gatewayId) throws GatewayException;
}
