/*
 * Reports that a pricing plan lacks a billable action, under the
 * MISSING_BILLABLE_ACTION_IN_PRICE_PLAN fault, and keeps the missing action's type so a caller can
 * read it back through getType.
 */
package com.mellano.ch.api.exception;

import com.mellano.ch.api.model.enums.BillableActionType;

import java.text.MessageFormat;

public class MissingBillableActionInPricePlanException extends CHException {

	private static final String MSG = "Billable action {0} is missing in pricing plan {1}";
    private static final long serialVersionUID = 1L;
    private BillableActionType type = null;

	/**
	 * {@link CHFaults#MISSING_BILLABLE_ACTION_IN_PRICE_PLAN}
	 * @param type type of the billable action is missing
	 */
	public MissingBillableActionInPricePlanException(BillableActionType type) {
		super(CHFaults.MISSING_BILLABLE_ACTION_IN_PRICE_PLAN);
		this.type = type;
	}

	public MissingBillableActionInPricePlanException(BillableActionType type, String billableActionName, String ppName) {
	    // The type itself is not placed in the message; the action and plan names fill {0} and
	    // {1}, so "X" and "Basic" give "Billable action X is missing in pricing plan Basic".
	    super(CHFaults.MISSING_BILLABLE_ACTION_IN_PRICE_PLAN, MessageFormat.format(MSG, billableActionName, ppName));
        this.type = type;
    }

    public BillableActionType getType() {
    	return type;
    }
}
