package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.InvoiceNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Invoice;
import com.mellano.ch.api.model.enums.InvoiceStatus;
import com.mellano.ch.api.search.InvoiceSearchCriteria;
import com.mellano.ch.api.search.InvoiceSearchResult;

import java.util.Date;
import java.util.List;

/**
 * Manager class handling invoices.
 * 
 *
 */
public interface IInvoiceManager {

  /**
   * Method retrieves invoice from OMS.
   * 
   * @param omsId invoice's OMS id.
   * @return the invoice
   * @throws InvoiceNotFoundException
   */
  public Invoice getInvoice(Id omsId) throws InvoiceNotFoundException;
  
  /**
   * Method retrieves invoice from OMS.
   * 
   * @param customerId of an existing customer
   * @return the last invoice
   * @throws InvoiceNotFoundException 
   */
  public Invoice getLastInvoice(Id customerId) throws InvoiceNotFoundException;
  
  /**
   * Method gets invoices for a customer
   * 
   * @param customerId - of an existing customer
   * @param startDate - range start date
   * @param endDate - range end date
   * @param maxNumOfInvoices - max number of invoices to return
   * @return list of invoices
   */
  public List<Invoice> getInvoices(Id customerId, Date startDate, Date endDate, int maxNumOfInvoices);

  /**
   * Method creates the PDF of an invoice.
   * 
   * @param invoiceId invoice oms Id to be inserted into the PDF.
   * @return the PDF data.
   * @throws InvoiceNotFoundException if invoice not found.
   */
  public byte[] createInvoicePdf(Id invoiceId) throws InvoiceNotFoundException;
  
  /**
   * The search method executes search of invoices in OMS. 
   * 
   * @param criteria contains customer or order to get invoices 
   * @return InvoiceSearchResults populated with search results
   */
  public InvoiceSearchResult searchInvoices(InvoiceSearchCriteria criteria);
  
  /**
   * Processes a order with invoice from OMS, validates it and adds to DB.
   * Note: if list of products not provided, invoice will be handeled by cust invoice mgr
   * 
   * @param orderId
   * @param orderStatus
   */
  public void processOrder(String orderId, InvoiceStatus orderStatus);
}
