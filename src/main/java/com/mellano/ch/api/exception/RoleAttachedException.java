/*
 * Signals that a role is still attached, under the ROLE_IS_ATTACHED_EXEPTION fault code, with an
 * optional caller message.
 */
package com.mellano.ch.api.exception;

public class RoleAttachedException extends CHException {

    private static final long serialVersionUID = 1L;

    public RoleAttachedException() {
        super(CHFaults.ROLE_IS_ATTACHED_EXEPTION);
    }

    public RoleAttachedException(String message) {
        super(CHFaults.ROLE_IS_ATTACHED_EXEPTION, message);
    }

}
