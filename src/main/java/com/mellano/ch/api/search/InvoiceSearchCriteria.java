/*
 * Collects the fields for searching invoices. The dates, status and user type describe the
 * invoice, while site, names, username and invoice reference describe the user.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Invoice;

public class InvoiceSearchCriteria extends SearchCriteria<Invoice> {

	private static final long serialVersionUID = 1L;

	
	/**
	 * Constants for searching invoices
	 */	
	public static final DateField<Invoice> INVOICE_DATE = new DateField<Invoice>(Invoice.class, "INVOICE_DATE");
	/**
	 * Either of the two date fields can be the target of a date range item.
	 */
	public static final DateField<Invoice> PLANNED_PAYMENT_DATE = new DateField<Invoice>(Invoice.class, "PLANNED_PAYMENT_DATE");

	public static final EnumField<Invoice> STATUS = new EnumField<Invoice>(Invoice.class, 
		"STATUS");
	
	/**
	 * Constants for private user information
	 */
	public static LongField<Invoice> SITE_ID = new LongField<Invoice>(Invoice.class, "SITE_ID");
	
	public static StringField<Invoice> FIRST_NAME = new StringField<Invoice>(Invoice.class, 
		"FIRST_NAME");
	public static StringField<Invoice> LAST_NAME = new StringField<Invoice>(Invoice.class, 
		"LAST_NAME");
	/**
	 * USERNAME and INVOICE_REF are built with exact matching, while FIRST_NAME and LAST_NAME are
	 * built without a matching option.
	 */
	public static StringField<Invoice> USERNAME = new StringField<Invoice>(Invoice.class, 
			"USERNAME", StringMatchingOption.EXACT_MATCH);
	
	public static StringField<Invoice> INVOICE_REF = new StringField<Invoice>(Invoice.class, 
		"INVOICE_REF", StringMatchingOption.EXACT_MATCH);
	
	public static final EnumField<Invoice> USER_TYPE = new EnumField<Invoice>(Invoice.class, "USER_TYPE");

}
