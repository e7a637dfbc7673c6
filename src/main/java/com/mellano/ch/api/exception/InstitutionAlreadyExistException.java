package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * exception indicates that an institution with a given name already exists
 */
@WebFault
public class InstitutionAlreadyExistException extends CHRuntimeException {

	private static final String MSG = "Institution with a given name already exists: ";

    private static final long serialVersionUID = 1L;

	public InstitutionAlreadyExistException() {
		super(CHFaults.INSTITUTION_ALREADY_EXIST);
	}

	/**
	 * ctor with name
	 * 
	 * @param name
	 *            of the institution
	 */
	public InstitutionAlreadyExistException(final String name) {
		// Plain concatenation, not MessageFormat: "Main" gives "...already exists: Main", and a
		// null name appends "null".
		super(CHFaults.INSTITUTION_ALREADY_EXIST, MSG + name);
	}
}
