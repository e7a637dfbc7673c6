/*
 * Declares the operations for managing a subscriber's subscriptions: adding offers and primary
 * subscriptions, subscribing extended offers, suspending, resuming and unsubscribing, and handling
 * options, bill periods and end dates. Most methods identify subscribers, subscriptions and offers
 * by Id. Business-rule failures are reported through the checked exceptions each signature lists,
 * so callers must catch or propagate each one.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.AccountNotActivatedException;
import com.mellano.ch.api.exception.BoxModelNotMatchOrderedBoxException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferAlreadyAssociatedException;
import com.mellano.ch.api.exception.OfferNotActiveException;
import com.mellano.ch.api.exception.OfferNotExtendedOfferException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OfferNotPrimaryException;
import com.mellano.ch.api.exception.OfferNotSubscribedException;
import com.mellano.ch.api.exception.OfferUnsubscribedException;
import com.mellano.ch.api.exception.OptionIsAlreadyContainedInPreviousOrderException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.PrimarySubscriptionAlreadyExistsException;
import com.mellano.ch.api.exception.ServiceAlreadyExistInOrderException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.SubscriptionAlreadyActiveException;
import com.mellano.ch.api.exception.SubscriptionAlreadySuspendedException;
import com.mellano.ch.api.exception.SubscriptionDeactivatedException;
import com.mellano.ch.api.exception.SubscriptionExpiredException;
import com.mellano.ch.api.exception.SubscriptionNotFoundException;
import com.mellano.ch.api.exception.UnsubscribeActivableOfferException;
import com.mellano.ch.api.exception.UnsubscribeLastOfferException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.BillPeriod;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Option;
import com.mellano.ch.api.model.Subscription;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.SubscriptionStatus;

import java.util.Date;
import java.util.List;

public interface ICustomerSubscriptionManager {

    /**
     * Takes the subscriber as a String number rather than an Id, and the offer as a Subscription;
     * IllegalArgumentValueException is the only declared failure.
     */
    void addSubscription(String subscriberNumber, String endUserId,
            Id promotionId, Subscription offer)
            throws IllegalArgumentValueException;

    /**
     * Returns nothing, while both addSubscriptionsWithPrimary overloads return an Id; all three
     * declare NoPrimarySubscriptionException.
     */
    void addSubscriptions(Id subscriberId) throws NoPrimarySubscriptionException;

    Id addSubscriptionsWithPrimary(Id subscriberId)
            throws NoPrimarySubscriptionException;

    /**
     * Same as the overload above with an added paymentMode string; the signature does not restrict
     * which values are accepted.
     */
    Id addSubscriptionsWithPrimary(Id subscriberId, String paymentMode)
            throws NoPrimarySubscriptionException;

    /**
     * The declared exceptions are the failure cases callers must handle, among them an offer that
     * is already associated, not found, not extended, not active or out of stock.
     */
    void subscribeExtendedOffer(Id subscriberId, Id offerId)
            throws OfferAlreadyAssociatedException, OfferNotFoundException,
            OfferNotExtendedOfferException, OfferNotActiveException,
            OutOfStockException, SubscriberNotFoundException,
            IllegalArgumentValueException, ServiceConditionException,
            NoPrimarySubscriptionException;

    /**
     * Receives a whole Subscription rather than an Id, so the target is identified from that
     * object; the failures include unsubscribing the last offer or an activable offer, and an
     * account that is not activated.
     */
    void updateSubscription(Subscription offer)
            throws SubscriptionNotFoundException, ServiceConditionException,
            OfferNotSubscribedException, UnsubscribeLastOfferException,
            IllegalArgumentValueException, SubscriberNotFoundException,
            OfferNotFoundException, AccountNotActivatedException,
            UnsubscribeActivableOfferException;

    /**
     * The argument order is offer Id first, then subscriber Id, the reverse of
     * subscribeExtendedOffer; a swapped call still compiles because both parameters are Id.
     */
    void setSubscription(Id offerId, Id subscriberId)
            throws MissingMandatoryParameterException,
            SubscriberNotFoundException, OfferNotActiveException,
            OfferNotFoundException, OfferNotPrimaryException,
            BoxModelNotMatchOrderedBoxException, IllegalArgumentValueException,
            OutOfStockException, OptionIsAlreadyContainedInPreviousOrderException,
            PrimarySubscriptionAlreadyExistsException,
            ServiceAlreadyExistInOrderException,
            NoPrimarySubscriptionException, ServiceConditionException,
            UserSiteNotFoundException;

    void unsubscribeSubscription(Id subscriptionId, Id userId)
            throws ServiceConditionException;

    /**
     * Declares no checked exception, so the signature says nothing about what comes back for an
     * unknown Id.
     */
    Subscription getSubscription(Id subscriptionID);

    void updateSubscriptionStatus(Id subscriptionId,
            Id userId, SubscriptionStatus status)
            throws SubscriptionNotFoundException, ServiceConditionException;

    /**
     * Reports its outcome as a boolean instead of throwing; the interface does not define what
     * false means.
     */
    boolean deleteOption(Id id);

    /**
     * The range is given as two java.util.Date values; whether the bounds are inclusive is not
     * fixed here.
     */
    List<BillPeriod> getBillPeriodsInRange(Id subscriptionId, Date startDate, Date endDate);

    /**
     * Returns a boolean; both the subscriber lookup and the primary-subscription lookup can fail,
     * per the declared exceptions.
     */
    boolean addOption(Id subscriptionId, Option option)
            throws NoPrimarySubscriptionException, SubscriberNotFoundException;

    /**
     * Takes a subscriber Id, not a subscription Id, and fails with NoPrimarySubscriptionException
     * when that lookup cannot proceed.
     */
    boolean isPrepaidSubscription(Id subscriberId) throws NoPrimarySubscriptionException;

    /**
     * Suspend and the resume below take the same arguments and declare the same failures, except
     * that suspend lists SubscriptionAlreadySuspendedException where resume lists
     * SubscriptionAlreadyActiveException.
     */
    void suspendSubscription(Id subscriptionId, Id userId) throws IllegalArgumentValueException, SubscriberNotFoundException, OfferNotFoundException, OfferUnsubscribedException, SubscriptionAlreadySuspendedException, SubscriptionExpiredException, ServiceConditionException, SubscriptionDeactivatedException;

    void resumeSubscription(Id subscriptionId, Id userId) throws IllegalArgumentValueException, SubscriberNotFoundException, OfferNotFoundException, OfferUnsubscribedException, SubscriptionAlreadyActiveException, SubscriptionExpiredException, ServiceConditionException, SubscriptionDeactivatedException;

    /**
     * Pairs a subscription Id with an extended offer's Id; OfferNotExtendedOfferException covers
     * an offer of another kind.
     */
    void deleteTemporaryUnsubscribedSubscriptionByExtendedOffer(Id subscriptionId, Id offerId)
            throws OfferNotFoundException, IllegalArgumentValueException,
            SubscriberNotFoundException, OfferNotExtendedOfferException;

    List<ProductGroup> getAllSubscriberVerticals(Id subscriberId) throws MissingMandatoryParameterException, SubscriberNotFoundException;

    /**
     * Returns the end as a java.util.Date; a subscriber without a primary subscription is a
     * declared failure.
     */
    Date getSubscriptionEnd(Id subscriptionId)
            throws NoPrimarySubscriptionException, SubscriberNotFoundException;
}
