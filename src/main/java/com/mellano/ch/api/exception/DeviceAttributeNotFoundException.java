/*
 * Unchecked DEVICE_ATTRIBUTE_NOT_FOUND exception. The no-argument form uses "Device attribute is
 * not found" as its message, while the String form uses the caller's text instead.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that device attribute is not found
 * 
 */
@WebFault
public class DeviceAttributeNotFoundException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    public DeviceAttributeNotFoundException() {
        super(CHFaults.DEVICE_ATTRIBUTE_NOT_FOUND);
    }

    public DeviceAttributeNotFoundException(String message) {
        super(CHFaults.DEVICE_ATTRIBUTE_NOT_FOUND, message);
    }
}
