package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Invoice;

/**
 * Holds the search result used when searching for invoices.
 */
public class InvoiceSearchResult extends AbstractSearchResult<Invoice> {

	/**
	 * Serial version 1L; changing it breaks deserialization of serialized results.
	 */
	private static final long serialVersionUID = 1L;

}
