/*
 * Holds the progress of a recovery process: how many attempts were made and whether the user was
 * recognized; the no-argument constructor leaves these at 0 and false.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class RecoveryProcessState implements Serializable{

	private static final long serialVersionUID = 1L;
	private int attempts;
	private boolean userRecognized;
	public int getAttempts() {
		return attempts;
	}
	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}
	public boolean isUserRecognized() {
		return userRecognized;
	}
	public void setUserRecognized(boolean userRecognized) {
		this.userRecognized = userRecognized;
	}
	public RecoveryProcessState(){
		
	}
	
	/**
	 * Sets both values at once, for example 3 and true.
	 */
	public RecoveryProcessState(int attempts,boolean userRecognized){
		this.attempts = attempts;
		this.userRecognized = userRecognized;
	}
}
