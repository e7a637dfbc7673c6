/*
 * Checked exception that always carries BILLABLE_ACTION_EXIST; XmlRootElement lets JAXB marshal it
 * as a root element.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@WebFault
@XmlRootElement
public class BillableActionAreadyExistsException extends CHException {
	private static final long serialVersionUID = 1L;

	public BillableActionAreadyExistsException() {
		super(CHFaults.BILLABLE_ACTION_EXIST);
	}

	public BillableActionAreadyExistsException(String message) {
		super(CHFaults.BILLABLE_ACTION_EXIST, message);
	}
}
