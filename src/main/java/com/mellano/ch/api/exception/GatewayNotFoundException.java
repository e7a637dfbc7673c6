/*
 * Signals a gateway that could not be found under the GATEWAY_NOT_FOUND fault, with no message, a
 * caller-supplied message, or one built from the gateway's Id.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * exception indicate that gateway was not found
 *
 */
@WebFault
public class GatewayNotFoundException extends CHRuntimeException {

	private  static final String MSG = "Gateway not found, id : {0}";
    private static final long serialVersionUID = 1L;

    public GatewayNotFoundException() {
        super(CHFaults.GATEWAY_NOT_FOUND);
    }

    public GatewayNotFoundException(final String message) {
        super(CHFaults.GATEWAY_NOT_FOUND, message);
    }
    /**
     * MessageFormat renders the Id through its toString in place of {0}, and a null Id yields
     * "Gateway not found, id : null".
     */
    public GatewayNotFoundException(final Id gatewayId) {
        super(CHFaults.GATEWAY_NOT_FOUND, MessageFormat.format(MSG, gatewayId));
    }

}
