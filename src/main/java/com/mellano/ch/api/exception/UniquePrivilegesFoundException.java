package com.mellano.ch.api.exception;

import java.text.MessageFormat;
import java.util.List;

/**
 * Thrown if roles have unique privileges,
 * ie. privileges not available for other roles.
 * 
 * 
 */
public class UniquePrivilegesFoundException extends CHException {

    private static final String MSG = "Role {0} has more than one unique privileges: {1}";
    
    private static final String MSG2 = "Given roles list has more than one unique privileges: {0}";

    public UniquePrivilegesFoundException() {
        super(CHFaults.UNIQUE_PRIVILEGE_FOUND);
    }

    /**
     * Generate exception message related to Role that it has more than one unique privileges
     * (shared only for that role).
     * 
     * @param role
     *            Role that has a unique privileges.
     * @param uniquePrivileges
     *            List of found unique privileges.
     */
    public UniquePrivilegesFoundException(String role, List<String> uniquePrivileges) {
        // The list's toString() fills {1}, so a null list throws NullPointerException here. An
        // ArrayList of a and b makes the text end in "[a, b]".
        super(CHFaults.UNIQUE_PRIVILEGE_FOUND, MessageFormat.format(MSG, role, uniquePrivileges.toString()));
    }

    /**
     * Generate exception message related to more than one unique privileges in a list of roles.
     * 
     * @param uniquePrivileges
     *            List of found unique privileges.
     */
    public UniquePrivilegesFoundException(List<String> uniquePrivileges) {
        // Braces in privilege names are printed literally, because they arrive as an argument and
        // not as pattern text.
        super(CHFaults.UNIQUE_PRIVILEGE_FOUND, MessageFormat.format(MSG2, uniquePrivileges.toString()));
    }

    private static final long serialVersionUID = 1L;
}
