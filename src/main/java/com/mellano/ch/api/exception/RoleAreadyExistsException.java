package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

/**
 * Exception in case of creating Role with a name already exists in the system
 */
@XmlRootElement
@WebFault
public class RoleAreadyExistsException extends CHException {

    private static final long serialVersionUID = 1L;

    public RoleAreadyExistsException() {
        super(CHFaults.ROLE_ALREADY_EXIST);
    }

    public RoleAreadyExistsException(String message) {
        super(CHFaults.ROLE_ALREADY_EXIST, message);
    }
    
}
