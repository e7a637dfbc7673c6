/*
 * Supplies an IGatewayCommands for either an Id or a vendor type string.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.gateway.IGatewayCommands;
import com.mellano.ch.api.model.Id;

public interface IGatewayCommandsProvider {
    IGatewayCommands getGatewayCommands(Id id);

    IGatewayCommands getGatewayCommands(String vendorType);

}
