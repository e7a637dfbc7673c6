/*
 * Reports a failed arm or disarm of a motion device under the MOTION_DEVICE_ARM_DISARM_FAILURE
 * fault, and keeps the device's Id so handlers can tell which device failed.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import javax.xml.ws.WebFault;

@WebFault
public class MotionDeviceArmDisarmFailureException extends CHRuntimeException {
    
    private static final String MESSAGE = "Arm/Disarm setting of motion device failure ";
    private static final long serialVersionUID = 1L;
    
    /**
     * id of device
     */
    private Id deviceId;

    public Id getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Id deviceId) {
        this.deviceId = deviceId;
    }
    
    
    public MotionDeviceArmDisarmFailureException(Id deviceId) {
        // Uses the fixed MESSAGE text; the device Id is kept only in the field and is not added to
        // the message.
        super(CHFaults.MOTION_DEVICE_ARM_DISARM_FAILURE, MESSAGE);
        this.setDeviceId(deviceId);
    }

    public MotionDeviceArmDisarmFailureException(String message, Id deviceId) {
        super(CHFaults.MOTION_DEVICE_ARM_DISARM_FAILURE, message);
        this.setDeviceId(deviceId);
    }
    

}
