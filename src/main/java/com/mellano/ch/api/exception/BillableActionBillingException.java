/*
 * Unchecked exception that always carries BILLABLE_ACTION_BILLING_ERROR; without a message, the
 * text is that fault's description.
 */
package com.mellano.ch.api.exception;

import javax.xml.ws.WebFault;

@WebFault
public class BillableActionBillingException extends CHRuntimeException {

	private static final long serialVersionUID = 1L;

	public BillableActionBillingException() {
		super(CHFaults.BILLABLE_ACTION_BILLING_ERROR);
	}

	public BillableActionBillingException(String message) {
		super(CHFaults.BILLABLE_ACTION_BILLING_ERROR, message);
	}
}
