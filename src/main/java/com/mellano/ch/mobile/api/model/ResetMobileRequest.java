package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

/**
 * Sets the counter of unread pushed messages of a user.
 */
public class ResetMobileRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private int pushMessageCounter;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPushMessageCounter(int pushMessageCounter) {
		this.pushMessageCounter = pushMessageCounter;
	}
}
