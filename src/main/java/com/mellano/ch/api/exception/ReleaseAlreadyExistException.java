package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.ws.WebFault;

@WebFault
/**
 * Exception if there is a Release with name and version exist in the system.
 */
public class ReleaseAlreadyExistException extends CHException{

    private static final String MSG = "Release with name {0} in version {1} already exist";
	
	private static final long serialVersionUID = 1L;

	public ReleaseAlreadyExistException() {
		super(CHFaults.RELEASE_ALREADY_EXIST);
	}
	
	public ReleaseAlreadyExistException(String name, String version) {
		// name fills {0} and version {1}: ("core", "2") gives "Release with name core in version 2
		// already exist".
		super(CHFaults.RELEASE_ALREADY_EXIST, MessageFormat.format(MSG, name, version));
	}	
	
}
