/*
 * Declares the e-commerce offer catalogue as a SOAP service. It covers single-offer lookups, lists
 * of offers by kind (service, option, accessory, primary, extension), compatibility queries keyed
 * by offer ids or by a customer or subscriber, the customer's verticals, and a VAT rate. Most
 * methods take a Context as their first argument, so callers pass it into nearly every lookup. The
 * document/literal wrapped binding wraps each operation's parameters in one request element named
 * after the operation, so overloaded Java methods need separate operation names.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.OfferPaginatedList;
import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.ValueAddedService;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Because the WSDL operation name defaults to the Java method name, the overloads of
 * getAccessoryOffers, getCompatibleExtensionOffers, getCompatibleAccessoryOffers and
 * getPrimaryOffers below carry explicit operationName values to keep each operation distinct.
 */
@WebService(serviceName = "ECommerceService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface IECommerceService {
	/**
	 * The offer id here is a plain String, while every other method in this interface that takes
	 * an identifier takes the Id type.
	 */
	@WebMethod
    Offer getOffer(@WebParam(name = "context") Context context, @WebParam(name = "id") String id);

    @WebMethod
    List<Offer> getServiceOffers(@WebParam(name = "context") Context context, Id deviceType);

    boolean isBoxInStock(Id customerId) throws CustomerNotFoundException;

    @WebMethod
    List<Offer> getOptionOffers(@WebParam(name = "context") Context context);

    @WebMethod
    List<Offer> getAccessoryOffers(@WebParam(name = "context") Context context);
    
    
    /**
     * This paged overload returns an OfferPaginatedList instead of a List, and its response
     * element is named accessories.
     */
    @WebMethod(operationName = "getAccessoryOffersWithPaging")
    @WebResult(name = "accessories")
    OfferPaginatedList getAccessoryOffers(@WebParam(name = "context") Context context ,@WebParam(name = "paginationInfo") PaginationInfo paginationInfo);
    
    @WebMethod
	@WebResult(name = "accessories")
	public abstract OfferPaginatedList getAccessoryOffersByOfferVendorAndVerticals(Context context,
														  String offerVendor, 
														  PaginationInfo paginationInfo, 
														  List<ProductGroup> offerGrops);
	
    
    
    @WebMethod
    List<Offer> getPrimaryOffers(@WebParam(name = "context") Context context);

    /**
     * getUnsubscribedPrimaryOfferBySubscriberId below takes the same context and subscriber pair.
     */
    @WebMethod
    Offer getPrimaryOfferBySubscriberId(@WebParam(name = "context") Context context,
            @WebParam(name = "subscriberId") Id subscriberId);

    /**
     * Callers must handle three declared checked exceptions: missing mandatory parameter, offer
     * not found and illegal argument value.
     */
    List<Offer> getCompatibleExtensionOffers(Context context, List<Id> offerIds)
            throws MissingMandatoryParameterException, OfferNotFoundException,
            IllegalArgumentValueException;

    List<Offer> getCompatibleAccessoryOffers(Context parseContext, List<Id> offerIds)
            throws MissingMandatoryParameterException, OfferNotFoundException,
            IllegalArgumentValueException;

    /*
     * returns list of all extension offers which are compatible with specific subscriber.
     */
    @WebMethod(operationName = "getCompatibleExtensionOffersBySubscriber")
    List<Offer> getCompatibleExtensionOffers(Context context, Id subscriberId, List<Id> offerIds)
            throws MissingMandatoryParameterException, OfferNotFoundException,
            IllegalArgumentValueException, CustomerNotFoundException;

    /**
     * Customer verticals come back as ProductGroup values, while offered verticals come back as
     * ValueAddedService entries for a context.
     */
    List<ProductGroup> getCustomerVerticals(Id customerId) throws CustomerNotFoundException;
    List<ValueAddedService> getOfferedVerticals(Context customerSelectedContext);
    
    /**
     * Unlike the subscriber-scoped extension overload above, this customer-scoped accessory
     * overload does not declare CustomerNotFoundException.
     */
    @WebMethod(operationName = "getCompatibleAccessoryOffersByCustomer")
    List<Offer> getCompatibleAccessoryOffers(Context parseContext, Id customerId,List<Id> offerIds)
            throws MissingMandatoryParameterException, OfferNotFoundException,
            IllegalArgumentValueException;

    List<Offer> getCompatibleServiceOffers(Context context, List<Id> offerIds)
            throws MissingMandatoryParameterException, OfferNotFoundException,
            IllegalArgumentValueException;

    /**
     * Keyed by a customer instead of offer ids, so no OfferNotFoundException is declared.
     */
    List<Offer> getCompatibleExtensionAndServiceOffers(Context context, Id customerId)
            throws MissingMandatoryParameterException, CustomerNotFoundException;

    // Get the VAT tax.
    float getVAT();

    /**
     * 
     * @param context
     * @return offers related to the customer's non-final subscriptions
     */
    List<Offer> getOffersRelatedToNonFinalCustomerSubscriptions(Context context, Id customerId) throws CustomerNotFoundException;
    
    /**
     * 
     * @return activable offers compatible with the customer
     */
    List<Offer> getCompatibleActivableOffers(Context context, Id customerId) throws MissingMandatoryParameterException, CustomerNotFoundException;
    
    /**
     * Unlike getCompatibleExtensionOffers, this declares only CustomerNotFoundException.
     */
    List<Offer> getExtensionOffers(Context context, Id customerId) throws CustomerNotFoundException;
    
    /**
     * This overload filters primary offers by offeringVertical and is published under its own
     * operation name.
     */
    @WebMethod(operationName = "getPrimaryOffersByVertical")
    List<Offer> getPrimaryOffers(Context context, ProductGroup offeringVertical) throws MissingMandatoryParameterException;
    
    Offer  getUnsubscribedPrimaryOfferBySubscriberId(Context context,
            Id subscriberId);
}
