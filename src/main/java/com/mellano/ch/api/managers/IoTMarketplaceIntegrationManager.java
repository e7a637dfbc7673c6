package com.mellano.ch.api.managers;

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

/**
 * Adds, detaches and checks marketplace services for a user. addService declares each failure as
 * its own checked exception, covering offer and price plan problems, stock, customer, user, user
 * site, site, mail and area or country codes. This lets callers map every case to a specific
 * response. Adding an exception to that throws clause forces every caller to catch or rethrow it,
 * so changes ripple outward. The long returned by addService is documented as the customer object
 * identifier, not a user or site id. detachService reports its result as a boolean but also
 * declares exceptions for a missing customer, primary subscription or user site, so callers handle
 * both paths. checkDeviceIdentifier likewise returns a boolean and declares
 * IllegalArgumentValueException, so a caller must deal with a false result and with the exception.
 */
@SuppressWarnings("unused")
public interface IoTMarketplaceIntegrationManager {

	/**
	 * Adds the service for the given user
	 *
	 * @param userSiteDetails - the paytv product
	 * @param userName - username of the user
	 * @param essentialServiceId - service ID
	 * @throws IllegalArgumentValueException
	 * @throws SiteAlreadyExistException 
	 * @throws SubscriberCompletedRegistrationException 
	 * @throws UserAlreadyExistsException 
	 * @throws MailAlreadyExistsException 
	 * @throws UserSiteAlreadyExistException 
	 * @throws UserReachedMaxUserSitesNumberException 
	 * @throws RoleNotFoundException 
	 * @throws UniquePrivilegesFoundException 
	 * @throws PrimarySubscriptionAlreadyExistsException 
	 * @throws OptionIsAlreadyContainedInPreviousOrderException 
	 * @throws OfferNotPrimaryException 
	 * @throws OfferNotActiveException 
	 * @throws MissingPricePlanException 
	 * @throws MissingBillableActionInPricePlanException 
	 * @throws CustomerAccountAlreadyActivated 
	 * @throws MissingMandatoryParameterException 
	 * @throws BoxModelNotMatchOrderedBoxException 
	 * @throws SubscriberNotFoundException 
	 * @throws CustomerAccountAlreadyExistException 
	 * @throws OfferNotFoundException 
	 * @throws UserSiteNotFoundException 
	 * @throws UserNotFoundException 
	 * @throws NoPrimarySubscriptionException 
	 * @throws ServiceConditionException 
	 * @throws BillableActionNotFoundException 
	 * @throws CustomerNotFoundException 
	 * @throws OutOfStockException 
	 * @throws LocalAreaCodeNotFoundException 
	 * @throws MailSendingException 
	 * @return copId - the Customer object identifier
	 */
	public long addService(UserSiteDetails userSiteDetails, String userName, String essentialServiceId) throws 
		LocalAreaCodeNotFoundException, 
		OutOfStockException, 
		CustomerNotFoundException, 
		SubscriberCompletedRegistrationException, 
		UserNotFoundException,
		BillableActionNotFoundException, 
		ServiceConditionException, 
		MissingBillableActionInPricePlanException, 
		CountryCodeNotFoundException, 
		IllegalArgumentValueException, 
		CustomerAccountAlreadyExistException, 
		MissingPricePlanException, UserAlreadyExistsException, 
		OfferNotFoundException, 
		NoPrimarySubscriptionException, 
		SubscriberNotFoundException, 
		BoxModelNotMatchOrderedBoxException, 
		CustomerAccountAlreadyActivated, 
		MissingMandatoryParameterException, 
		OfferNotActiveException, 
		OfferNotPrimaryException, 
		OptionIsAlreadyContainedInPreviousOrderException, 
		PrimarySubscriptionAlreadyExistsException, 
		ServiceAlreadyExistInOrderException, 
		UserSiteNotFoundException, 
		MailAlreadyExistsException, 
		SiteAlreadyExistException, 
		UserSiteAlreadyExistException, 
		RoleNotFoundException, 
		UniquePrivilegesFoundException,
		MailSendingException,
		UserSiteAlreadyRegisteredException,
		UserReachedMaxUserSitesNumberException, 
		SiteNotFoundException;

	/**
	 * Disables the service details
	 *
	 * @param username
	 * @param serviceId
	 * @return successfully deactivated
	 * @throws CustomerNotFoundException 
	 * @throws NoPrimarySubscriptionException 
	 * @throws UserSiteNotFoundException 
	 */
	public boolean detachService(String username, String serviceId) throws CustomerNotFoundException, NoPrimarySubscriptionException, UserSiteNotFoundException;

	/**
	 * check that the indicated TV receiver is eligible for Self Care
	 * throws  IllegalArgumentValueException 
	 * @param deviceIdentifier device Identifier, E.g. MAC address
	 */

	public boolean checkDeviceIdentifier(String deviceIdentifier) throws IllegalArgumentValueException ;

}
