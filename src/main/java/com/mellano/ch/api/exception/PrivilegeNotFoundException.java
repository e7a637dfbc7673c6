package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

/**
 * Exception in case of None found operation with role that is suitable for criteria
 */
@XmlRootElement
@WebFault
public class PrivilegeNotFoundException extends CHException {

    private static final long serialVersionUID = 1L;

    public PrivilegeNotFoundException() {
        super(CHFaults.PRIVILEGE_NOT_FOUND);
    }

    /**
     * message is used verbatim; callers build the full text, since there is no pattern here.
     */
    public PrivilegeNotFoundException(String message) {
        super(CHFaults.PRIVILEGE_NOT_FOUND, message);
    }
    
}
