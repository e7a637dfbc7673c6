/*
 * Unchecked exception whose only constructor sets DIALED_PREFIX_ALREADY_EXIST and uses that
 * fault's description as the message.
 */
package com.mellano.ch.api.exception;

public class DialedPrefixAlreadyExistException extends CHRuntimeException {
    private static final long serialVersionUID = 6142760165898364314L;

    public DialedPrefixAlreadyExistException() {
        super(CHFaults.DIALED_PREFIX_ALREADY_EXIST);
    }
}
