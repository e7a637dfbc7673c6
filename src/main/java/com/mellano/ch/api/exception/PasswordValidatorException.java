/*
 * Reports an invalid password under the INVALID_PASSWORD fault code.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class PasswordValidatorException extends CHRuntimeException{

	private static final long serialVersionUID = 1L;

	public PasswordValidatorException() {
        super(CHFaults.INVALID_PASSWORD);
    }

    /**
     * The parameter name goes into the slot the other exceptions use for their message.
     */
    public PasswordValidatorException(String paramName) {
        super(CHFaults.INVALID_PASSWORD, paramName);
    }

}
