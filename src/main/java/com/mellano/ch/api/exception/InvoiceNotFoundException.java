package com.mellano.ch.api.exception;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

/**
 * Invoice not found exception
 */
@XmlRootElement
@WebFault
public class InvoiceNotFoundException extends CHException {

	/** Version Id */
	private static final long serialVersionUID = -5484859968678972129L;

	/** invoice date */
	protected Date invoiceDate;

	/**
	 * Ctor
	 */
	public InvoiceNotFoundException() {
		super(CHFaults.INVOICE_NOT_FOUND);
	}

	/**
	 * Ctor
	 * 
	 * @param s
	 *            string
	 */
	public InvoiceNotFoundException(final String s) {
		super(CHFaults.INVOICE_NOT_FOUND, s);
	}

	/**
	 * @return the invoiceDate
	 */
	public Date getInvoiceDate() {
		// The getter and setter pair exposes the date as a bean property for JAXB binding.
		return invoiceDate;
	}

	/**
	 * @param invoiceDate
	 *            the invoiceDate to set
	 */
	public void setInvoiceDate(final Date invoiceDate) {
		// No constructor sets the date, so it stays null unless this setter is called after
		// construction.
		this.invoiceDate = invoiceDate;
	}

}
