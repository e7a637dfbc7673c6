/*
 * Checked web fault for a missing user, built from nothing, a ready message, or a user Id plus
 * username.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.Id;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
public class UserNotFoundException extends CHException {

    private static final long serialVersionUID = 1L;
    
    private static final String MSG = "User: {0} is not found";

    public UserNotFoundException() {
        super(CHFaults.USER_NOT_FOUND);
    }

    public UserNotFoundException(String message) {
        super(CHFaults.USER_NOT_FOUND, message);
    }
    
    // Falls back to the user id when no username is given
    public UserNotFoundException(Id userId, String username) {
        // For username "u1" the message is "User: u1 is not found"; with a null or empty username
        // the userId is shown instead, printed as "null" if that is null too.
        super(CHFaults.USER_NOT_FOUND,  MessageFormat.format(MSG, ((username == null || username.isEmpty())?userId:username)));
    }

}
