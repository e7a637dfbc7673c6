/*
 * Unchecked DEVICE_NOT_FOUND exception. Its constructors build the message from a device Id, from
 * a gateway Id plus a serial, or by appending caller text directly after the fault description.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * This exception indicates that device was not found
 * 
 */
@WebFault
public class DeviceNotFoundException extends CHRuntimeException {

    private static final String MSG = "Device with id : {0} not found";

    private static final String MSG2 = "Device with serial : {0} for gateway {1} is not found";

    private static final long serialVersionUID = 1L;

    public DeviceNotFoundException() {
        super(CHFaults.DEVICE_NOT_FOUND);
    }

    public DeviceNotFoundException(String message) {
        super(CHFaults.DEVICE_NOT_FOUND, CHFaults.DEVICE_NOT_FOUND.getDescription() + message);
    }

    public DeviceNotFoundException(Id deviceId) {
        super(CHFaults.DEVICE_NOT_FOUND, MessageFormat.format(MSG, deviceId));
    }

    public DeviceNotFoundException(Id gatewayId, String deviceSerial) {
        // The parameters come gateway first, but MSG2 expects the serial in {0}, so they are
        // passed swapped. A serial "A1" lands in {0}, and the gateway Id's text lands in {1}.
        super(CHFaults.DEVICE_NOT_FOUND, MessageFormat.format(MSG2, deviceSerial, gatewayId));
    }

}
