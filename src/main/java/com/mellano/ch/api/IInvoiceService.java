/*
 * Exposes invoices as a SOAP service: a customer's invoices within a date window and count, single
 * and latest invoice lookups, criteria search, and a PDF returned as bytes. Every operation names
 * its SOAP operation and parameters explicitly, so the WSDL does not depend on Java parameter
 * names.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.InvoiceNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Invoice;
import com.mellano.ch.api.search.InvoiceSearchCriteria;
import com.mellano.ch.api.search.InvoiceSearchResult;

import java.util.Date;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(serviceName = "InvoiceService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface IInvoiceService {
    /**
     * count is a primitive int, so it cannot be sent as null the way the two dates can.
     */
    @WebMethod(operationName = "getInvoices")
    List<Invoice> getInvoices(@WebParam(name = "customerId") Id customerId,
            @WebParam(name = "sinceDate") Date sinceDate,
            @WebParam(name = "beforeDate") Date beforeDate, @WebParam(name = "count") int count);

    @WebMethod(operationName = "getInvoice")
    Invoice getInvoice(@WebParam(name = "invoiceId") Id invoiceId) throws InvoiceNotFoundException;

    /**
     * Both single-invoice lookups declare InvoiceNotFoundException, while the list and search
     * calls declare nothing.
     */
    @WebMethod(operationName = "getLastInvoice")
    Invoice getLastInvoice(@WebParam(name = "customerId") Id customerId)
            throws InvoiceNotFoundException;

    @WebMethod(operationName = "searchInvoices")
    InvoiceSearchResult searchInvoices(@WebParam(name = "searchCriteria") InvoiceSearchCriteria searchCriteria);

    @WebMethod(operationName = "createInvoicePdf")
    byte[] createInvoicePdf(@WebParam(name = "invoiceId") Id invoiceId) throws InvoiceNotFoundException;
}
