package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 *  This exception indicate that waitNotConfirmed flag is not expected. 
 * 
 */ 
@WebFault
public class RegistrationConfirmationIrrelevant extends CHException {
	
	/**
	 * Same value as RegistrationConfirmationInvalid; the class names keep their serialized forms
	 * apart.
	 */
	private static final long serialVersionUID = -1084614376865384284L;

	public RegistrationConfirmationIrrelevant() {
		super();
	}

	public RegistrationConfirmationIrrelevant(String message) {
		super(message);
	}	

}
