/*
 * Declares subscriber and subscription management: listing a subscriber's product groups,
 * attaching offers, updating, unsubscribing and changing status, adjusting credits, reading bill
 * periods and credit summaries, and adding or deleting options. Every entity is addressed through
 * an Id value. Some methods take a subscriber Id and others a subscription Id, so callers must
 * pass the matching one. The checked exceptions on each method list the failures it may report,
 * such as a missing primary subscription or an inactive or non-primary offer, so callers handle
 * them operation by operation.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.AccountNotActivatedException;
import com.mellano.ch.api.exception.BoxModelNotMatchOrderedBoxException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.InvoiceNotFoundException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferNotActiveException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OfferNotPrimaryException;
import com.mellano.ch.api.exception.OfferNotSubscribedException;
import com.mellano.ch.api.exception.OptionIsAlreadyContainedInPreviousOrderException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.PrimarySubscriptionAlreadyExistsException;
import com.mellano.ch.api.exception.ServiceAlreadyExistInOrderException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.SubscriptionNotFoundException;
import com.mellano.ch.api.exception.UnsubscribeActivableOfferException;
import com.mellano.ch.api.exception.UnsubscribeLastOfferException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.BillPeriod;
import com.mellano.ch.api.model.CreditSummary;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Option;
import com.mellano.ch.api.model.Subscription;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.SubscriptionStatus;

import java.util.Date;
import java.util.List;

/**
 * Unlike the neighbouring web-service interfaces, this contract carries no SOAP annotations, so it
 * is not published as an endpoint by itself.
 */
public interface ICustomerSubscriptionService {

    /**
     * Keyed by subscriber Id. It declares separate exceptions for an unknown subscriber and for an
     * absent mandatory argument, so callers can tell the two cases apart.
     */
    List<ProductGroup> getAllSubscriberVerticals(Id subscriberId) throws SubscriberNotFoundException, MissingMandatoryParameterException;

    /**
     * @throws OptionIsAlreadyContainedInPreviousOrderException
     * @throws ServiceAlreadyExistInOrderException
     * @throws PrimarySubscriptionAlreadyExistsException
     * @throws BoxModelNotMatchOrderedBoxException
     * @throws OfferNotFoundException
     * @throws OfferNotPrimaryException
     * @throws OfferNotActiveException
     * @throws SubscriberNotFoundException
     * @throws MissingMandatoryParameterException
     * @throws IllegalArgumentValueException
     */
    void setSubscription(Id subscriptionId, Id offerId)
	    throws SubscriberNotFoundException, MissingMandatoryParameterException, OfferNotActiveException, OfferNotFoundException, OfferNotPrimaryException,
	    BoxModelNotMatchOrderedBoxException, IllegalArgumentValueException, OutOfStockException, OptionIsAlreadyContainedInPreviousOrderException,
	    PrimarySubscriptionAlreadyExistsException, ServiceAlreadyExistInOrderException, NoPrimarySubscriptionException, ServiceConditionException,
	    UserSiteNotFoundException;

    /**
     * @throws UnsubscribeActivableOfferException
     * @throws AccountNotActivatedException
     * @throws OfferNotFoundException
     * @throws SubscriberNotFoundException
     * @throws IllegalArgumentValueException
     * @throws UnsubscribeLastOfferException
     * @throws OfferNotSubscribedException
     * @throws ServiceConditionException
     * @throws SubscriptionNotFoundException
     */

    void updateSubscription(Id subscriberId, Subscription subscriptionWithInternalId)
	    throws SubscriptionNotFoundException, ServiceConditionException, OfferNotSubscribedException, UnsubscribeLastOfferException,
	    IllegalArgumentValueException, SubscriberNotFoundException, OfferNotFoundException, AccountNotActivatedException,
	    UnsubscribeActivableOfferException;

    /**
     * @throws ServiceConditionException
     */
    void unsubscribeSubscription(Id subscriberId, Id subscriptionId) throws ServiceConditionException;

    /**
     * Keyed by subscriber Id. creditsToAdd is a signed int, so negative values are accepted by the
     * signature. It fails when the subscriber has no primary subscription, which implies credits
     * are held against that subscription.
     */
    void updateCustomerCreditsAmount(Id subscriberId, int creditsToAdd) throws NoPrimarySubscriptionException, SubscriberNotFoundException;

    /**
     * @throws ServiceConditionException
     * @throws SubscriptionNotFoundException
     * @throws SubscriberNotFoundException
     */
    void updateSubscriptionStatus(Id subscriberId, Id subscriptionId, SubscriptionStatus subscriptionStatus)
	    throws SubscriberNotFoundException, SubscriptionNotFoundException, ServiceConditionException;

    /**
     * Takes a subscription Id plus start and end dates that bound the bill periods returned.
     */
    List<BillPeriod> getBillPeriodsInRange(Id subscriptionId, Date periodStartDate, Date periodEndDate);

    /**
     * Has the same return type as the two variants below; this one uses the current period, so it
     * needs no dates.
     */
    CreditSummary getCreditSummaryForCurrentPeriod(Id subscriptionId);

    /**
     * Summarises credits over an explicit date range instead of the current or invoiced period.
     */
    CreditSummary getCreditSummaryForDateRange(Id subscriptionId, Date period, Date billPeriodEndDate);

    /**
     * This is the only credit-summary variant that declares InvoiceNotFoundException, so it
     * depends on an existing invoice for the subscription.
     */
    CreditSummary getCreditSummaryForBillPeriod(Id subscriptionId) throws InvoiceNotFoundException;

    /**
     * @throws NoPrimarySubscriptionException
     */

    void processSubscriptions(Id subscriberId) throws NoPrimarySubscriptionException;

    /**
     * @throws SubscriberNotFoundException
     * @throws NoPrimarySubscriptionException
     */

    void addOption(Id subscriptionId, Option option) throws SubscriberNotFoundException, NoPrimarySubscriptionException;

    /**
     * Removes an option by its own Id. Unlike addOption, it declares no checked exceptions, so any
     * failure reaches the caller unchecked.
     */
    void deleteOption(Id optionId);
}
