/*
 * Unchecked DEVICE_TYPE_NOT_SUPPORTED exception. The no-argument form passes MSG, which equals the
 * fault's description. The String form names the type, so "camera" gives "This device type camera
 * is not supported for this operation".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class DeviceTypeNotSupportedException extends CHRuntimeException {


    private static final String MSG = "This device type is not supported for this operation";

    private static final String MSG2 = "This device type {0} is not supported for this operation";

    private static final long serialVersionUID = 1L;

    public DeviceTypeNotSupportedException() {
        super(CHFaults.DEVICE_TYPE_NOT_SUPPORTED, MSG);
    }

    public DeviceTypeNotSupportedException(String type) {
        super(CHFaults.DEVICE_TYPE_NOT_SUPPORTED, MessageFormat.format(MSG2, type));
    }

}
