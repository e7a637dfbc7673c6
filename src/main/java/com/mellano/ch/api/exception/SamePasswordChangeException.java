/*
 * Rejects changing a password to the same password, carrying only the SAME_PASSWORD_ALREADY_EXISTS
 * fault code.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class SamePasswordChangeException extends CHException {

	private static final long serialVersionUID = 5467452857490811610L;

	public SamePasswordChangeException() {
        super(CHFaults.SAME_PASSWORD_ALREADY_EXISTS);
    }

}
