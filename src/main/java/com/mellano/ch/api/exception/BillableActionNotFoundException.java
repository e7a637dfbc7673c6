/*
 * Checked exception that always carries BILLABLE_ACTION_NOT_FOUND; XmlRootElement lets JAXB
 * marshal it as a root element.
 */
package com.mellano.ch.api.exception;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@WebFault
@XmlRootElement
public class BillableActionNotFoundException extends CHException {
	private static final long serialVersionUID = 1L;

	public BillableActionNotFoundException() {
		super(CHFaults.BILLABLE_ACTION_NOT_FOUND);
	}

	public BillableActionNotFoundException(String message) {
		super(CHFaults.BILLABLE_ACTION_NOT_FOUND, message);
	}
}
