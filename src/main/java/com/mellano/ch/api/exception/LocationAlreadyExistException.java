package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * exception indicates that location with a given name already exists
 */
@WebFault
public class LocationAlreadyExistException extends CHRuntimeException {

	private static final String MSG = "Location with a given name already exists: ";

	private static final long serialVersionUID = 1L;

	public LocationAlreadyExistException() {
		super(CHFaults.LOCATION_ALREADY_EXIST);
	}

	/**
	 * ctor with name
	 * 
	 * @param name
	 *            of the location
	 */
	public LocationAlreadyExistException(final String name) {
		// The name is appended by concatenation, e.g. "Lobby" gives "Location with a given name
		// already exists: Lobby".
		super(CHFaults.LOCATION_ALREADY_EXIST, MSG + name);
	}
}
