package com.zaldevo.ch.mobile.android.webservice;

/**
 * Callback for asynchronous M2MBox calls:
 * create this object implementing this interface, and method onExecutionFinished() will give you the data
 * 
 *
 */
public interface M2MBoxAsyncCallback extends M2MBoxCallback {
	
	/**
	 * Callback function
	 * @param result data of the asynchronous call
	 */
	public void onExecutionFinished(M2MBoxResponse result);
}
