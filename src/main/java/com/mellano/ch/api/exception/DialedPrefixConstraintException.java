/*
 * Unchecked exception carrying DIALED_PREFIX_CONSTRAINT_FAIL, with that fault's description as its
 * only possible message.
 */
package com.mellano.ch.api.exception;

public class DialedPrefixConstraintException extends CHRuntimeException {
    private static final long serialVersionUID = 6142760165898364314L;

    public DialedPrefixConstraintException() {
        super(CHFaults.DIALED_PREFIX_CONSTRAINT_FAIL);
    }
}
