/*
 * Exposes subscription type management as a SOAP web service. Callers can add, update, delete,
 * look up by name or Id, test existence, search with criteria, and list types. Names are the key
 * for most operations. Updates and deletes declare PublishedObjectModificationException, so a type
 * can reach a state in which these changes fail.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.PublishedObjectModificationException;
import com.mellano.ch.api.exception.SubscriptionTypeAreadyExistsException;
import com.mellano.ch.api.exception.SubscriptionTypeNotFoundException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.SubscriptionType;
import com.mellano.ch.api.search.SubscriptionTypeSearchCriteria;
import com.mellano.ch.api.search.SubscriptionTypeSearchResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Document/literal wrapped style places each operation's parameters inside one element named after
 * the operation. The WebParam names become its child elements, so renaming them changes the wire
 * format.
 */
@WebService(name = "SubscriptionTypeService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public interface ISubscriptionTypeService {

    @WebMethod
    void addSubscriptionType(@WebParam(name = "subscriptionType") SubscriptionType subscriptionType) throws SubscriptionTypeAreadyExistsException;

    @WebMethod
    void deleteSubscriptionType(@WebParam(name = "typeName") String typeName) throws SubscriptionTypeNotFoundException, PublishedObjectModificationException;

    /**
     * Takes no Context, unlike getAllSubscriptionTypes below.
     */
    @WebMethod
    SubscriptionTypeSearchResult getAllSubscriptionTypesForTranslation();

    @WebMethod
    SubscriptionTypeSearchResult getAllSubscriptionTypes(Context context);

    @WebMethod
    SubscriptionType getSubscriptionType(Context context, @WebParam(name = "typeName") String typeName) throws SubscriptionTypeNotFoundException;

    /**
     * Takes a boxed Long id and declares no not-found exception, unlike the name-based lookup.
     */
    @WebMethod
    SubscriptionType getSubscriptionTypeById(Context context, @WebParam(name = "id") Long id);

    @WebMethod
    boolean isSubscriptionTypeExists(@WebParam(name = "typeName") String typeName);

    @WebMethod
    SubscriptionTypeSearchResult searchSubscriptionTypes(Context context, @WebParam(name = "criteria") SubscriptionTypeSearchCriteria criteria);

    @WebMethod
    void setSubscriptionType(@WebParam(name = "subscriptionType") SubscriptionType subscriptionType) throws SubscriptionTypeNotFoundException, PublishedObjectModificationException;
}
