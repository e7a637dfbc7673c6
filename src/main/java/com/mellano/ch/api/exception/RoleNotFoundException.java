/*
 * Reports a missing role under the ROLE_NOT_FOUND fault code and builds the message from either
 * the role name or the role Id.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

/**
 * Exception in case where role was not found
 */
@XmlRootElement
@WebFault
public class RoleNotFoundException extends CHException {

    private static final String ROLE_ID_NOT_FOUND = "Role with id : {0} is not found";
	private static final String ROLE_NOT_FOUND = "Role, named : {0}, is not found";
	private static final long serialVersionUID = 1L;

    public RoleNotFoundException() {
        super(CHFaults.ROLE_NOT_FOUND);
    }
    
    public RoleNotFoundException(String roleName) {
        super(CHFaults.ROLE_NOT_FOUND, MessageFormat.format(ROLE_NOT_FOUND, roleName));
    }

    /**
     * An Id argument selects ROLE_ID_NOT_FOUND and fills {0} with the Id's toString, while a
     * String argument selects the name template.
     */
    public RoleNotFoundException(Id roleId) {
        super(CHFaults.ROLE_NOT_FOUND, MessageFormat.format(ROLE_ID_NOT_FOUND, roleId));
    }

}
