package com.mellano.ch.api.model;

/**
 * A record of the support history of a customer.
 */
public class CustomerSupportHistoryRecord extends AbstractHistoryRecord {

	private static final long serialVersionUID = 1L;
}
