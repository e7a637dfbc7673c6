package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

/**
 * exception for illegal argument
 */
@WebFault
public class IllegalArgumentValueException extends CHException {

    private static final String MSG = "Illegal argument: {0} value: {1} ";
    private static final String MSG2 = "Illegal argument: {0} value: {1}, {2} ";
    /**
     * Changing this value stops instances serialized with the old value from deserializing.
     */
    private static final long serialVersionUID = -9082761792985376099L;

    /**
     * constructor.
     */
    public IllegalArgumentValueException() {
        super(CHFaults.ILLEGAL_ARGUMENT_VALUE);
    }

    /**
     * ctor with message
     * 
     * @param msg
     *        a message
     */
    public IllegalArgumentValueException(final String msg) {
        super(CHFaults.ILLEGAL_ARGUMENT_VALUE, msg);
    }

    /**
     * ctor with param name and value.
     * 
     * @param paramName
     *        name of the parameter
     * @param paramValue
     *        illegal argument value
     */
    public IllegalArgumentValueException(final String paramName, final String paramValue) {
        // Example: ("status", "X") gives "Illegal argument: status value: X " with the pattern's
        // trailing space kept; a null value prints as "null".
        super(CHFaults.ILLEGAL_ARGUMENT_VALUE, MessageFormat.format(MSG, paramName, paramValue));
    }

    /**
     * ctor with param name, value and allowed values.
     * 
     * @param paramName
     *        name of parameter
     * @param paramValue
     *        value of parameter
     * @param allowValues
     *        allowed values
     */
    public IllegalArgumentValueException(final String paramName, final String paramValue, final String allowValues) {
        // Example: ("status", "X", "A|B") gives "Illegal argument: status value: X, A|B ", with
        // the allowed values after a comma.
        super(CHFaults.ILLEGAL_ARGUMENT_VALUE, MessageFormat.format(MSG2, paramName, paramValue, allowValues));
    }
}
