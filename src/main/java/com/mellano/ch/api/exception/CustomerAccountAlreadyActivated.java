package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

/**
 * This exception indicates that customer already has active gateway and cannot
 * activate another gateway
 */
public class CustomerAccountAlreadyActivated extends CHException {

    /**
     * The customer fills {0} and the serial fills {1}. The Id is rendered through its toString.
     */
    private static final String MSG = "Customer {0} has active gateway with serial {1}";

    private static final long serialVersionUID = 1L;

    public CustomerAccountAlreadyActivated() {
        super(CHFaults.CUSTOMER_ALREADY_ACTIVATED);
    }

    public CustomerAccountAlreadyActivated(Id customerId, String gatewaySerial) {
        // The argument order must match the placeholders: customer first, then serial.
        super(CHFaults.CUSTOMER_ALREADY_ACTIVATED, MessageFormat.format(MSG, customerId, gatewaySerial));
    }

}
