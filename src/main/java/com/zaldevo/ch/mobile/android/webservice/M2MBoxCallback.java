package com.zaldevo.ch.mobile.android.webservice;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;

import java.net.MalformedURLException;

/**
 * Interface wrapping a synchronous M2MBox call:
 * create this object implementing this interface, and method execute() will perform the synchronous call
 * 
 *
 */
public interface M2MBoxCallback {	
	/**
	 * Performs the synchronous call
	 * 
	 * @return the response of the call
	 * @throws GenericServiceException
	 * @throws MalformedURLException 
	 */
	public M2MBoxResponse execute() throws GenericServiceException, MalformedURLException;
		
}
