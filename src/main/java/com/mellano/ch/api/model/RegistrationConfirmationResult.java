/*
 * Pairs a registration confirmation id with the date of that confirmation; both stay null until
 * set.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;

public class RegistrationConfirmationResult implements Serializable {
	
	private static final long serialVersionUID = -7152854221480304636L;
	
	private String confirmationID;
	private Date confirmationDate;
	
	public String getConfirmationID() {
		return confirmationID;
	}
	
	public void setConfirmationID(String confirmationID) {
		this.confirmationID = confirmationID;
	}
	
	public Date getConfirmationDate() {
		return confirmationDate;
	}
	
	public void setConfirmationDate(Date confirmationDate) {
		this.confirmationDate = confirmationDate;
	}
}
