/*
 * Records the outcome of one push send: the token used, a second token, whether it succeeded, and
 * an error code with an optional name. A new result is unsuccessful yet has error code 0, the
 * value ErrorCodes names NO_ERROR, so the success flag and the code must be read together.
 */
package com.mellano.ch.notification;

import java.io.Serializable;

public class PushResult implements Serializable{

	private static final long	serialVersionUID	= 2521656914415722718L;

	private String		mToken;

	private String		mUpToDateToken;

	private boolean		mSuccess;
	
	private int 		mErrorCode;
	
	private String 		mErrorCodeName;

	public PushResult()
	{
	    mSuccess = false;
		mErrorCode = 0;
		mErrorCodeName = null;
	}

	public int getErrorCode()
	{
		return mErrorCode;
	}

	public String getErrorCodeName()
	{
		return mErrorCodeName;
	}

	public String getToken()
	{
		return mToken;
	}

	public String getUpToDateToken()
	{
		return mUpToDateToken;
	}

	public boolean isSuccess()
	{
		return mSuccess;
	}

	public void setErrorCode(int errorCode)
	{
		mErrorCode = errorCode;
	}

	public void setErrorCodeName(String errorCodeName)
	{
		mErrorCodeName = errorCodeName;
	}

	public void setSuccess(boolean success)
	{
		mSuccess = success;
	}

	public void setToken(String token)
	{
		mToken = token;
	}

	public void setUpToDateToken(String upToDateToken)
	{
		mUpToDateToken = upToDateToken;
	}
}
