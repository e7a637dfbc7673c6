/*
 * Checked exception for a username that is already taken, optionally carrying an alternative
 * username that callers can read or replace through the accessor pair.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class UserAlreadyExistsException extends CHException {

    private static final long serialVersionUID = 1L;

    /**
     * Defaults to an empty string, not null, when neither the three-argument constructor nor the
     * setter supplies a value; being package-private, same-package code can also set it directly.
     */
    String alternativeUsername = "";

    public UserAlreadyExistsException() {
        super(CHFaults.USER_ALREADY_EXIST);
    }

    public UserAlreadyExistsException(String message) {
        super(CHFaults.USER_ALREADY_EXIST, message);
    }

    public UserAlreadyExistsException(String message, String alternativeUsername) {
        super(CHFaults.USER_ALREADY_EXIST, message);
        this.alternativeUsername = alternativeUsername;
    }

    public String getAlternativeUsername() {
        return this.alternativeUsername;
    }

    public void setAlternativeUsername(String alternativeUsername) {
        this.alternativeUsername = alternativeUsername;
    }

    

}
