package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.AccountNotActivatedException;
import com.mellano.ch.api.exception.AccountNotConfirmedAuthenticationException;
import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerAccountAlreadyExistException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.InstitutionNotFoundException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MailAlreadyExistsException;
import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.OfferNotActiveException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OfferNotPrimaryException;
import com.mellano.ch.api.exception.OfferNotSubscribedException;
import com.mellano.ch.api.exception.OperationNotAllowedException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.ServiceNotSubscribedException;
import com.mellano.ch.api.exception.SiteAlreadyExistException;
import com.mellano.ch.api.exception.SubscriberCompletedRegistrationException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UnsubscribeActivableOfferException;
import com.mellano.ch.api.exception.UnsubscribeLastOfferException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.UserSiteAlreadyExistException;
import com.mellano.ch.api.exception.UserSiteAlreadyRegisteredException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.DeviceInfo;
import com.mellano.ch.api.model.GatewayInformation;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.User;
import com.mellano.ch.api.model.UserSiteDetails;
import com.mellano.ch.api.model.enums.GatewayCommandType;
import com.mellano.ch.api.model.enums.MaintenanceMode;

import java.util.List;

/**
 * Back-office operations on users, subscribers, gateways and offers. Every failure case is a
 * declared checked exception, so callers must catch or rethrow each one listed. Adding a checked
 * exception to a method here breaks every caller that does not handle it, while implementations
 * may throw fewer than are declared. createBOUser returns the new user as an Id, but
 * createSubscriber returns the subscriber id as a primitive long. Sites, user sites, subscribers
 * and offers are passed as Id. A gateway is addressed by its serial number string together with
 * the site id, and runGatewayCommand adds a device id string. getGatewayInformation takes the
 * locale as a String, not a java.util.Locale. The final modifiers on the unsubscribeOffer
 * parameters do not bind implementations.
 */
public interface IBOManager {
	
	/**
	 * Create new BO User
	 * 
	 * @param user
	 * @param defaultPassword
	 * @return user id
	 * @throws MissingMandatoryParameterException
	 * @throws MailAlreadyExistsException
	 * @throws UserAlreadyExistsException
	 * @throws RoleNotFoundException
	 * @throws UniquePrivilegesFoundException
	 * @throws OperationNotAllowedException
	 * @throws IllegalArgumentValueException
	 * @throws InstitutionNotFoundException 
	 */
	public Id createBOUser(User user, String defaultPassword) 
			throws MissingMandatoryParameterException, MailAlreadyExistsException, UserAlreadyExistsException, 
			RoleNotFoundException, UniquePrivilegesFoundException, OperationNotAllowedException, IllegalArgumentValueException, InstitutionNotFoundException;

	/**
	 * Create new Subscriber
	 * 
	 * @param userSite
	 * @param accountId
	 * @return subscriber id
	 * @throws MissingMandatoryParameterException
	 * @throws IllegalArgumentValueException
	 * @throws UserAlreadyExistsException
	 * @throws OfferNotPrimaryException
	 * @throws OfferNotFoundException
	 * @throws ServiceConditionException
	 * @throws OfferNotActiveException
	 * @throws UserNotFoundException
	 * @throws SubscriberCompletedRegistrationException
	 * @throws CustomerAccountAlreadyExistException
	 * @throws BillableActionNotFoundException
	 * @throws CountryCodeNotFoundException
	 * @throws LocalAreaCodeNotFoundException
	 * @throws CustomerNotFoundException
	 * @throws MissingPricePlanException
	 * @throws MissingBillableActionInPricePlanException
	 * @throws OutOfStockException 
	 * @throws SiteAlreadyExistException 
	 * @throws UserSiteAlreadyRegisteredException 
	 * @throws UserSiteNotFoundException 
	 * @throws MailSendingException 
	 * @throws RoleNotFoundException 
	 * @throws UniquePrivilegesFoundException 
	 * @throws UserReachedMaxUserSitesNumberException 
	 * @throws MailAlreadyExistsException 
	 * @throws UserSiteAlreadyExistException 
	 */
	public long createSubscriber(UserSiteDetails userSite, Id accountId) 
			throws MissingMandatoryParameterException, IllegalArgumentValueException, 
			UserAlreadyExistsException, OfferNotPrimaryException, OfferNotFoundException, ServiceConditionException, OfferNotActiveException,
			UserNotFoundException, SubscriberCompletedRegistrationException, CustomerAccountAlreadyExistException, BillableActionNotFoundException, 
			CountryCodeNotFoundException, LocalAreaCodeNotFoundException, CustomerNotFoundException, MissingPricePlanException, 
			MissingBillableActionInPricePlanException, OutOfStockException, SiteAlreadyExistException, UserSiteAlreadyExistException, RoleNotFoundException, 
			UniquePrivilegesFoundException, MailSendingException, UserSiteNotFoundException, UserSiteAlreadyRegisteredException, MailAlreadyExistsException, 
			UserReachedMaxUserSitesNumberException;
	
	/**
	 * Send a password reset email to subscriber
	 * 
	 * @param userSiteId
	 * @throws SubscriberNotFoundException
	 * @throws AccountNotConfirmedAuthenticationException
	 * @throws UserNotFoundException
	 * @throws IllegalArgumentValueException
	 */
	public void sendPasswordResetEmail(Id userSiteId) 
			throws SubscriberNotFoundException, AccountNotConfirmedAuthenticationException, UserNotFoundException, IllegalArgumentValueException;
	
	/**
	 * Send a registration email to subscriber
	 * 
	 * @param userSiteId
	 * @throws SubscriberNotFoundException 
	 * @throws SubscriberCompletedRegistrationException 
	 * @throws UserNotFoundException 
	 * @throws IllegalArgumentValueException 
	 */
	public void sendRegistrationEmail(Id userSiteId) 
			throws SubscriberNotFoundException, SubscriberCompletedRegistrationException, UserNotFoundException, IllegalArgumentValueException;
	
	/**
	 * Delete BO User
	 * 
	 * @param userName
	 */
	public void deleteBOUser(String userName) 
			throws UserNotFoundException, MissingMandatoryParameterException, OperationNotAllowedException;
	
	/**
	 * Get all in trouble devices information according to subscriber ID
	 * 
	 * @param subscriberId
	 * @return List<DeviceInfo>
	 * @throws IllegalArgumentValueException
	 * @throws SubscriberNotFoundException
	 */
	public List<DeviceInfo> getInTroubleDevicesInfo(Id subscriberId)
			throws IllegalArgumentValueException, SubscriberNotFoundException;

	/**
	 * Get gateway information according to site id, gateway serial number and locale
	 * 
	 * @param siteId
	 * @param serialNumber
	 * @param locale
	 * @return GatewayInformation
	 * @throws MissingMandatoryParameterException
	 * @throws GatewayNotFoundException
	 * @throws UserSiteNotFoundException 
	 */
	public GatewayInformation getGatewayInformation(Id siteId, String serialNumber, String locale)
			throws MissingMandatoryParameterException, GatewayNotFoundException, UserSiteNotFoundException;
	
	/**
	 * Set DBP maintenance mode
	 * 
	 * @param maintenanceMode
	 * @param userSiteId
	 * @throws SubscriberNotFoundException 
	 * @throws IllegalArgumentValueException 
	 */
	public void setInstallerMaintenanceMode(MaintenanceMode maintenanceMode, Id userSiteId)
			throws IllegalArgumentValueException, SubscriberNotFoundException, ServiceNotSubscribedException;
	
	/**
	 * BO command for setting the sensitivity of gateway 
	 * (such as updating the cancel time for device or inserting new alert scenario) 
	 * 
	 * @param siteId
	 * @param serialNumber
	 * @param deviceId
	 * @param userSiteId
	 * @param commandType
	 * @return a boolean result
	 * @throws MissingMandatoryParameterException
	 * @throws GatewayNotFoundException
	 * @throws DeviceNotFoundException
	 * @throws UserSiteNotFoundException 
	 */
	public boolean runGatewayCommand(Id siteId, String serialNumber, String deviceId, Id userSiteId, 
			GatewayCommandType commandType) throws MissingMandatoryParameterException, GatewayNotFoundException, 
			DeviceNotFoundException, UserSiteNotFoundException;
	
	/**
	 * Unsubscribe offer for the subscriber
	 * 
	 * @param subscriberId
	 * @param offerId
	 * @throws IllegalArgumentValueException 
	 * @throws SubscriberNotFoundException 
	 * @throws OfferNotFoundException 
	 * @throws AccountNotActivatedException 
	 * @throws UnsubscribeActivableOfferException 
	 * @throws OfferNotSubscribedException 
	 * @throws UnsubscribeLastOfferException 
	 * @throws ServiceConditionException 
	 */
	public void unsubscribeOffer(final Id subscriberId, final Id offerId) 
			throws IllegalArgumentValueException, SubscriberNotFoundException, 
			OfferNotFoundException, OfferNotSubscribedException, UnsubscribeLastOfferException, 
			AccountNotActivatedException, UnsubscribeActivableOfferException, ServiceConditionException;	
}
