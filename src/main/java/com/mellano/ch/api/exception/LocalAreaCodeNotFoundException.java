/*
 * Signals that a local area code could not be found, tagging it with the LOCAL_AREA_CODE_NOT_FOUND
 * fault and an optional caller message.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

/**
 * Local area code exception
 */
@WebFault
public class LocalAreaCodeNotFoundException extends CHException {
	
	public LocalAreaCodeNotFoundException(){
		super(CHFaults.LOCAL_AREA_CODE_NOT_FOUND);
	}

	public LocalAreaCodeNotFoundException(String message){
		super(CHFaults.LOCAL_AREA_CODE_NOT_FOUND, message);
	}
	
	private static final long serialVersionUID = 1L;

}
