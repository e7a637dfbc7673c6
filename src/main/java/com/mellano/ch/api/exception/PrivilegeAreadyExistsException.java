package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

/**
 * Exception in case of creating a privilege with a name already exists.
 * 
 */
@XmlRootElement
@WebFault
public class PrivilegeAreadyExistsException extends CHException {

    private static final long serialVersionUID = 1L;

    public PrivilegeAreadyExistsException() {
        super(CHFaults.PRIVILEGE_ALREADY_EXIST);
    }

    public PrivilegeAreadyExistsException(String message) {
        super(CHFaults.PRIVILEGE_ALREADY_EXIST, message);
    }

}
