/*
 * Reports a health care program that could not be found, always under the
 * HEALTH_CARE_PROGRAM_NOT_FOUND fault.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * Exception thrown when health care program not found
 */
@WebFault
public class HealthCareProgramNotFoundException extends CHException {
    
    private static final long serialVersionUID = 1L;
    
    
    /**
     * Constructor
     */
    public HealthCareProgramNotFoundException() {
        super(CHFaults.HEALTH_CARE_PROGRAM_NOT_FOUND);
    }
    
    public HealthCareProgramNotFoundException(String hpId) {
        // The message reuses the fault's own description and appends the id, so an id of 42 gives
        // that description followed by " id = 42".
        super(CHFaults.HEALTH_CARE_PROGRAM_NOT_FOUND, CHFaults.HEALTH_CARE_PROGRAM_NOT_FOUND.getDescription() + " id = " + hpId);
    }
    
    
}
