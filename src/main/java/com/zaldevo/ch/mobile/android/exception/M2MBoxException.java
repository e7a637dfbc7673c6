package com.zaldevo.ch.mobile.android.exception;

/**
 * Error class that contains communication errors and custom errors returned
 * by the CH Server.
 *
 */
public class M2MBoxException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Default code 30 stays when a message or throwable constructor is used.
	 */
	private int mErrorCode = 30;

    /**
	 * @param errorCode
	 */
	public M2MBoxException(int errorCode){
        // Sets no message or cause, so only the code describes this error.
        this.mErrorCode = errorCode;
    }

	/**
	 * @see Exception
	 * @param detailMessage
	 */
	public M2MBoxException(String detailMessage){
        super(detailMessage);
    }
	
	/**
	 * @see Exception
	 * @param throwable
	 */
	public M2MBoxException(Throwable throwable){
        super(throwable);
    }
	
	/**
	 * @see Exception
	 * @param detailMessage
	 * @param throwable
	 */
	public M2MBoxException(String detailMessage, Throwable throwable){
        super(detailMessage, throwable);
    }

	/**
	 * Sets the error code.
	 * 
	 * @param errorCode the new error code
	 */
	public void setErrorCode(int errorCode) {
		this.mErrorCode = errorCode;
	}

	/**
	 * Gets the error code.
	 * 
	 * @return the error code
	 */
	public int getErrorCode() {
		return mErrorCode;
	}
}
