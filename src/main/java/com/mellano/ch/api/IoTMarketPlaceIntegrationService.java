/*
 * Declares the entry points a marketplace integration uses to attach a service to a user site,
 * detach it, and check a device identifier. addService takes the site details plus two code
 * strings and returns a long. Its long throws list covers each stage the call may reach: user and
 * site registration, mail, country and area codes, pricing and billable actions, stock,
 * subscriptions and offers. detachService takes the same two code strings as addService.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.BoxModelNotMatchOrderedBoxException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerAccountAlreadyActivated;
import com.mellano.ch.api.exception.CustomerAccountAlreadyExistException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MailAlreadyExistsException;
import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferNotActiveException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OfferNotPrimaryException;
import com.mellano.ch.api.exception.OptionIsAlreadyContainedInPreviousOrderException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.PrimarySubscriptionAlreadyExistsException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.ServiceAlreadyExistInOrderException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.SiteAlreadyExistException;
import com.mellano.ch.api.exception.SiteNotFoundException;
import com.mellano.ch.api.exception.SubscriberCompletedRegistrationException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.UserSiteAlreadyExistException;
import com.mellano.ch.api.exception.UserSiteAlreadyRegisteredException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.UserSiteDetails;

public interface IoTMarketPlaceIntegrationService {

	/**
	 * Each declared exception is a distinct failure a caller can catch. For example, an offer that
	 * is missing, inactive or not primary each has its own type. So do a user site that already
	 * exists and one already registered, and a primary subscription that is missing and one that
	 * already exists.
	 */
	long addService(UserSiteDetails details, String constCodeServiceChSub, String legacySpbPosdId)
	    throws CountryCodeNotFoundException,
        SubscriberCompletedRegistrationException,
        UserAlreadyExistsException,
        UserNotFoundException,
        MailAlreadyExistsException,
        RoleNotFoundException,
        UniquePrivilegesFoundException,
        UserSiteAlreadyRegisteredException,
        IllegalArgumentValueException,
        MissingMandatoryParameterException,
        UserSiteNotFoundException,
        MailSendingException,
        UserSiteAlreadyExistException,
        SiteAlreadyExistException,
        SiteNotFoundException,
        UserReachedMaxUserSitesNumberException,
        LocalAreaCodeNotFoundException,
	    BillableActionNotFoundException,
        MissingPricePlanException,
        CustomerNotFoundException,
        MissingBillableActionInPricePlanException,
        BoxModelNotMatchOrderedBoxException,
        ServiceConditionException,
        NoPrimarySubscriptionException,
        OutOfStockException,
        SubscriberNotFoundException,
        CustomerAccountAlreadyExistException,
        OfferNotFoundException, CustomerAccountAlreadyActivated, OfferNotActiveException, OptionIsAlreadyContainedInPreviousOrderException, OfferNotPrimaryException, PrimarySubscriptionAlreadyExistsException, ServiceAlreadyExistInOrderException;

	/**
	 * Declares far fewer failures than addService: only a missing user site, customer or primary
	 * subscription.
	 */
	boolean detachService(String constCodeServiceChSub, String legacySpbPosdId)
			throws UserSiteNotFoundException, CustomerNotFoundException, NoPrimarySubscriptionException;

	/**
	 * Checks a single identifier string and answers with a boolean. IllegalArgumentValueException
	 * is the only failure declared.
	 */
	boolean checkDeviceIdentifier(String deviceIdentifier) throws IllegalArgumentValueException;
}
