/*
 * Unchecked exception that pairs a message and an optional cause with a CHFaults value.
 * Constructors without a fault use GENERAL_ERROR, and constructors without a message use the
 * fault's description. Subclasses therefore pass either a fault alone or a fault plus their own
 * formatted text.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class CHRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 2113969433787562980L;

    private CHFaults errorCode;

    public CHRuntimeException() {
        super(CHFaults.GENERAL_ERROR.getDescription());
        this.errorCode = CHFaults.GENERAL_ERROR;
    }

    public CHRuntimeException(CHFaults errorCode) {
        super(errorCode.getDescription());
        this.errorCode = errorCode;
    }

    public CHRuntimeException(CHFaults errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CHRuntimeException(CHFaults errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CHRuntimeException(Throwable cause) {
        super(CHFaults.GENERAL_ERROR.getDescription(), cause);
        this.errorCode = CHFaults.GENERAL_ERROR;
    }

    public CHRuntimeException(CHFaults errorCode, Throwable cause) {
        super(errorCode.getDescription(), cause);
        this.errorCode = errorCode;
    }

    public CHFaults getErrorCode() {
        return errorCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(". ");
        // A null fault can arrive only through the constructors that take a message, and it prints
        // as "null". For example, USER_NOT_FOUND alone gives
        // "com.mellano.ch.api.exception.CHRuntimeException: User is not found. Error code : 0042,
        // description : User is not found".
        builder.append(errorCode != null ? errorCode.toString() : null);
        return builder.toString();
    }

}
