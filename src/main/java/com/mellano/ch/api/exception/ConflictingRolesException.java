/*
 * Signals CONFLICTING_ROLES. The list constructor renders the roles through the List's toString,
 * so ADMIN and USER produce "...list of roles [ADMIN, USER]".
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;
import java.util.List;

public class ConflictingRolesException extends CHException {

    private static final String MSG = "User has no privilege to create new user with given list of roles {0}";

    private static final long serialVersionUID = 1L;

    public ConflictingRolesException() {
        super(CHFaults.CONFLICTING_ROLES);
    }

    public ConflictingRolesException(List<String> roles) {
        super(CHFaults.CONFLICTING_ROLES, MessageFormat.format(MSG, roles));
    }

}
