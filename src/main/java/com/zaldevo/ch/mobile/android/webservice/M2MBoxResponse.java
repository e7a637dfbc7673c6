package com.zaldevo.ch.mobile.android.webservice;

/**
 * Class used by onExecutionFinished(M2MBoxResponse result) to get data.
 * 
 *
 */
public class M2MBoxResponse {
	public Object mResponse = null;
	public boolean mSuccess = false; // indicates if a call was success or failed
	/**
	 * Starts at 30, the same default as M2MBoxException.
	 */
	public int mErrorCode = 30;
	public String mFaultCode = null;
	public String mFaultDescription = null;
}
