package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that gateway already has a device of such type
 * 
 */
@WebFault
public class DeviceAlreadyExistException extends CHRuntimeException {

    private static final long serialVersionUID = 1L;

    public DeviceAlreadyExistException() {
        super(CHFaults.DEVICE_ALREADY_EXIST);
    }

    public DeviceAlreadyExistException(String msg) {
        // The given text replaces the fault description entirely.
        super(CHFaults.DEVICE_ALREADY_EXIST, msg);
    }

}
