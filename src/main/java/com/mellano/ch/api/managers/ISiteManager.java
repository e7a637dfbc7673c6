package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.DeleteSubscriberException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.DeviceTypeNotSupportedException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MailAlreadyExistsException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.SiteAlreadyExistException;
import com.mellano.ch.api.exception.SiteNotFoundException;
import com.mellano.ch.api.exception.SiteReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.UserSiteAlreadyExistException;
import com.mellano.ch.api.exception.UserSiteNotActiveException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.exception.UserStatusChangeException;
import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.CustomerBaseInfo;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.CustomerInformationDetails;
import com.mellano.ch.api.model.DeliveryDetails;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.SiteDetails;
import com.mellano.ch.api.model.SiteFullDetails;
import com.mellano.ch.api.model.SiteFullDetailsForBO;
import com.mellano.ch.api.model.Subscription;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.UserSiteDetails;
import com.mellano.ch.api.model.enums.AuthorizationEnum;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.search.CustomerInformationDetailsSearchResult;
import com.mellano.ch.api.search.SiteSearchCriteria;
import com.mellano.ch.api.search.SiteSearchResult;
import com.mellano.ch.api.search.UserSiteSearchCriteria;
import com.mellano.ch.api.search.UserSiteSearchResult;

import java.util.List;
import java.util.Map;

/**
 * Operations on sites, user sites, customers, subscriptions and devices. Most lookups report a
 * missing record through a checked *NotFoundException. Several, such as getSiteIdByDeviceId,
 * getPairedDevices, getUserSites and getPrimarySubscription, declare no checked exception at all,
 * so this interface does not fix how they treat an unknown id.
 */
public interface ISiteManager {

	/**
	 * Returns a primitive long, so a failed creation can never show up as a null result, only as
	 * one of the declared exceptions. A duplicate user, site or user site, a missing role, a
	 * unique-privilege conflict or the per-user limit on user sites each stop creation.
	 */
	long createNewCustomer(
			String username,
			String locale,
			UserSiteDetails userSiteDetails)
					throws UserAlreadyExistsException,
					SiteAlreadyExistException,
					UserSiteAlreadyExistException,
					RoleNotFoundException,
					UniquePrivilegesFoundException,
					UserReachedMaxUserSitesNumberException;

	/**
	 * Unlike createNewCustomer this takes a password and no locale, and returns nothing. It also
	 * declares duplicate mail and phone and pricing failures (country code, local area code, price
	 * plan, billable action), so self-registration can fail on more input checks.
	 */
	void registerNewUserSelfRegistration(
			String username,
			String password,
			UserSiteDetails userSiteDetails)
					throws UserAlreadyExistsException,
					MissingMandatoryParameterException,
					MailAlreadyExistsException,
					BillableActionNotFoundException,
					CountryCodeNotFoundException,
					LocalAreaCodeNotFoundException,
					IllegalArgumentValueException,
					MissingPricePlanException,
					MissingBillableActionInPricePlanException,
					UserSiteAlreadyExistException,
					SiteAlreadyExistException,
					RoleNotFoundException,
					UniquePrivilegesFoundException,
					UserReachedMaxUserSitesNumberException;
	
	/**
	 * An update can hit both the per-site and the per-user limit on user sites and can fail with
	 * UserStatusChangeException. Callers must handle every declared failure; on success the
	 * resulting UserSite is returned.
	 */
	UserSite updateUserSiteDetails(Id userSiteId, UserSiteDetails userSiteDetails)
			throws UserSiteNotFoundException, 
					MissingMandatoryParameterException, 
					UserStatusChangeException, 
					UserNotFoundException, 
					UserAlreadyExistsException, 
					CustomerNotFoundException, 
					BillableActionNotFoundException, 
					CountryCodeNotFoundException, 
					LocalAreaCodeNotFoundException, 
					IllegalArgumentValueException, 
					MissingPricePlanException, 
					MissingBillableActionInPricePlanException, 
					UserSiteAlreadyExistException,
					SiteReachedMaxUserSitesNumberException,
					UserReachedMaxUserSitesNumberException,
					RoleNotFoundException,
					UniquePrivilegesFoundException;

	/**
	 * Assign a device to user
	 * @param deviceId
	 * @param userUserName
	 * @throws DeviceNotFoundException
	 * @throws UserNotFoundException
	 * @throws DeviceTypeNotSupportedException
	 * 			if the device type is not supported
	 */
	void assignDeviceUsername(Id deviceId, String userUserName) throws DeviceNotFoundException, UserNotFoundException, DeviceTypeNotSupportedException;
	
	/**
	 * Returns an Id, although assignDeviceUsername takes a username. A missing device and a
	 * missing user are separate checked failures.
	 */
	Id getDeviceUser(Id deviceId) throws DeviceNotFoundException, UserNotFoundException;
	
	/**
	 * Declares no SiteNotFoundException, unlike getSiteDetails, so an unknown site id gives no
	 * checked failure here.
	 */
	Map<NotificationCategory, List<EventNotificationTargetType>> getNotificationCategoriesAndTargetTypes(Id siteId);

	/**
	 *
	 * @param siteId
	 * @return list of user names belong to a site
	 */
	List<String> getAllSiteUsersUsername(Id siteId);
	
	/**
	 * 
	 * @param siteId
	 * @return username of main user
	 */
	String getMainUserUsername(Id siteId);


	/**
	 * return User Site details by userSiteId
	 * 
	 * @param userSiteId
	 * @return
	 * @throws UserSiteNotFoundException
	 */
	UserSiteDetails getSiteDetailsByUserSiteId(Id userSiteId)
			throws UserSiteNotFoundException;

	/**
	 * Delete a site
	 * 
	 * @param userSiteId
	 * @throws MissingMandatoryParameterException
	 * @throws SubscriberNotFoundException
	 * @throws DeleteSubscriberException
	 */
	void deleteSite(Id userSiteId)
			throws MissingMandatoryParameterException,
			SubscriberNotFoundException,
			DeleteSubscriberException;

	/**
	 * 
	 * @param customerId
	 *            - id (billing system subscriber id)
	 * @return subscriptions
	 * @throws CustomerNotFoundException
	 */
	List<Subscription> getCustomerSubscriptions(Id customerId)
			throws CustomerNotFoundException;

	/**
	 * @param pricePlanId
	 * @return true if pricing plan attached to customer
	 */
	boolean isPricingPlanAttachedToCustomer(long pricePlanId);

	/**
	 * 
	 * @param customerId
	 *            - id (billing system subscriber id)
	 * @return vertical offers of customer
	 * @throws CustomerNotFoundException
	 */
	List<Offer> getCustomerVerticalOffers(Id customerId) throws CustomerNotFoundException;

	/**
	 * 
	 * @param customerId
	 *            - id (billing system subscriber id)
	 * @return group of customer
	 * @throws CustomerNotFoundException
	 */
	List<ProductGroup> getCustomerVerticals(Id customerId) throws CustomerNotFoundException;

	/**
	 * 
	 * @param productId
	 * @param subscriptionId
	 * @return true if product belongs to subscription which has status final or suspended
	 * @throws CustomerNotFoundException
	 */
	boolean isProductBelongsToFinalOrSuspendedSubscription(Id productId, Id subscriptionId)
			throws CustomerNotFoundException;
	
	/**
	 * get user site details by userSiteId
	 * 
	 * @param userSiteId
	 * @return
	 * @throws UserSiteNotFoundException
	 */
	UserSiteDetails getCustomerDetailsByUserId(Id userSiteId)
			throws UserSiteNotFoundException;

	/**
	 * 
	 * @param siteReference
	 * @return SiteDetails according to siteReference
	 * @throws SiteNotFoundException
	 */
	SiteDetails getSiteByReference(String siteReference)
			throws SiteNotFoundException;

	/**
	 * 
	 * @param siteReference
	 * @return true if site exists
	 */
	boolean isSiteExist(String siteReference);

	/**
	 * Keyed by customer id rather than site id, and declares no checked exception for an unknown
	 * customer.
	 */
	List<CustomerDevice> getPairedDevices(Id customerId);

	/**
	 * 
	 * @param siteId
	 * @return true if this site has activated (not suspended) gateway.
	 */
	boolean hasActivatedGateway(Id siteId);

	/**
	 * 
	 * @return list of all subscribers Id. (billingSystemSubscriberId)
	 */
	 List<Long> getAllSubscribersId();
	 
	/**
	 * Change user site status
	 * 
	 * @param userSiteIdvUserSites
	 * @param status
	 * @throws UserSiteNotFoundException
	 * @throws UserStatusChangeException 
	 */
	void changeUserSiteStatus(Id userSiteIdvUserSites, UserStatus status)
			throws UserStatusChangeException, UserSiteNotFoundException;

	/**
	 * Customer has selected to call technical support.
	 * @param customerId
	 * @throws CustomerNotFoundException
	 */
	void callTechnicalSupport(Id customerId)
			throws CustomerNotFoundException;

	/**
	 * Recover the password of the user with the given mail
	 * @param mail
	 * @throws UserNotFoundException
	 */
	void recoverCustomerPassword(String mail) throws UserNotFoundException;
	
	/**
	 * The outcome is a boolean, not an exception. finishMaintenance also takes a site id, but
	 * stopMaintenanceMode takes a customer id and throws CustomerNotFoundException, so ending with
	 * errors needs the customer id.
	 */
	boolean startMaintenanceMode(Id siteId, String reason);
	
	/**
	 * Set maintenance completed successfully.
	 * 
	 * @param siteId
	 * @return true if completed successfully, else return false.
	 */
	boolean finishMaintenance(Id siteId);
	
	/**
	 * Set maintenance completed with errors.
	 * 
	 * @param customerId
	 * @param reason
	 * @return true if completed successfully, else return false.
	 * @throws CustomerNotFoundException
	 */
	boolean stopMaintenanceMode(Id customerId, String reason)
			throws CustomerNotFoundException;

	/**
	 * return site information by site id
	 * 
	 * @param siteId
	 * @return
	 */
	SiteDetails getSiteDetails(Id siteId) throws SiteNotFoundException;
	
	/**
	 * return site id by device id
	 * 
	 * @param deviceId
	 * @return
	 */
	Id getSiteIdByDeviceId(Id deviceId);
	
	/**
	 * return site id by gateway id
	 * @param gatewayId
	 * @return
	 */
	Id getSiteIdByGatewayId(Id gatewayId);
	
	 
	 /**
	  * Get all user sites belong to site
	  * 
	  * @param siteId
	  * @return
	  */
	List<UserSite> getSiteUserSites(Id siteId);
	
	/**
	 * Provide delivery details of the customer
	 * @param customerId
	 * @return
	 * @throws CustomerNotFoundException
	 */
	DeliveryDetails getDeliveryDetails(Id customerId)
			throws CustomerNotFoundException;

	/**
	 * @param customerId
	 * @param deliveryDetails
	 */
	void setCustomerDeliveryDetails(Id customerId, DeliveryDetails deliveryDetails) throws CustomerNotFoundException;
	
	/**
	 * Update the DeliveryDetails of the user.
	 * If use different address is true, the shipping address will not change anymore (the address that the user entered will be used). 
	 * Otherwise, in case the user chose “Deliver order to my address" the shipping address should be changed to user’s address.
	 * 
	 * @param customerId
	 * @param useDifferentShippingAddress
	 * @throws CustomerNotFoundException
	 */
	void setUseDifferentShippingAddress(Id customerId, boolean useDifferentShippingAddress)
			throws CustomerNotFoundException;
	
	/**
	 * Uses the same customer id and the same failure as setUseDifferentShippingAddress.
	 */
	boolean isDifferentShippingAddressUsed(Id customerId)
			throws CustomerNotFoundException;

	/**
	 * Mark the terms and conditions as accepted by the user.
	 * @param username
	 * @throws CustomerNotFoundException
	 */
	void acceptTermsAndConditions(String username)
			throws CustomerNotFoundException;

	/**
	 * Check whether the terms and conditions should be shown to the user.
	 * @param username
	 * @throws CustomerNotFoundException
	 */
	boolean isShowTermsAndConditions(String username)
			throws CustomerNotFoundException;

	/**
	 * @param username
	 * @return - user site details 
	 * @throws UserSiteNotFoundException
	 */
	UserSiteDetails getUserSiteDetails(String username) throws UserSiteNotFoundException;

	/**
	 * get subscriber information by  subscriberId.
	 * 
	 * @param subscriberId
	 * @return
	 */
	CustomerInformationDetails getSubscriberInformation(Id subscriberId) throws SubscriberNotFoundException;

	/**
	 * Update the customer information
	 * 
	 * @param customer
	 * @throws MailAlreadyExistsException
	 * @throws IllegalArgumentValueException
	 */

	void updateCustomerInformation(CustomerBaseInfo customer)
			throws MailAlreadyExistsException,
			SubscriberNotFoundException,
			IllegalArgumentValueException,
			MissingMandatoryParameterException,
			BillableActionNotFoundException,
			CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException,
			MissingPricePlanException,
			MissingBillableActionInPricePlanException;

	/**
	 * Update user's locale
	 * 
	 * @param customerId
	 * @param userLocale
	 * @throws CustomerNotFoundException
	 */
	void updateCustomerLocale(Id customerId, String userLocale) throws CustomerNotFoundException;
	
	/**
	 * called from BO
	 * @param siteId
	 * @return
	 */
	SiteFullDetailsForBO getSiteFullDetailsForBO(Id siteId) throws UserSiteNotFoundException;

	/**
	 * only for BO
	 * @param criteria
	 */
	CustomerInformationDetailsSearchResult getSubscribersInfo(PaginationInfo criteria);
	
	/**
	 * @param userSiteId
	 * @param panelVersion
	 * @return
	 */
	List<SecurityPanelUserCode> getAvailableUserCodes(Id userSiteId, String panelVersion)
			throws CustomerNotFoundException,
					NoPrimarySubscriptionException;

	/**
	 * Select user code for user
	 * @param userSiteId
	 * @param securityCodeId
	 */
	void assignUserSecurityUserCode(Id userSiteId, Id securityCodeId) throws UserSiteNotFoundException;

	/**
	 * No checked exception is declared; every outcome is carried by the returned AuthorizationEnum
	 * value.
	 */
	AuthorizationEnum authorizeInstaller(String username, String password);

	/**
	 * The user-site id arrives as a boxed Long rather than an Id, so null is possible by type;
	 * userCode is a plain String.
	 */
	SecurityPanelUserCode getUserSecurityCode(String userCode, Long usesiteId);

	/**
	 * return full site details by userSiteId
	 */
	public SiteFullDetails getSiteFullDetails(Id userSiteId)
			throws UserSiteNotFoundException;

	/**
	 * Returns the UserSite model, whereas getSiteDetailsByUserSiteId with the same id returns
	 * UserSiteDetails.
	 */
	UserSite getUserSite(Id userSiteId) throws UserSiteNotFoundException;

	/**
	 * Declares UserSiteNotFoundException besides returning a list, so callers handle both the
	 * exception and the list.
	 */
	List<UserSite> getUserSitesByEmail(String email) throws UserSiteNotFoundException;
	
	/**
	 * Returns a boxed Boolean, so null is a possible result by type; unboxing it without a check
	 * throws NullPointerException.
	 */
	Boolean isUserApprovedPrivatePolicy(String username)
			throws UserNotFoundException;
	/**
	 * Fails separately when the user or the user site is missing.
	 */
	void approvePrivatePolicy(String username) throws UserNotFoundException,
			UserSiteNotFoundException;

	SiteSearchResult searchSites(SiteSearchCriteria searchCriteria);
	
	/**
	 * Two ways in: by user-site id, or by username plus site id. Both return AuthDetails and both
	 * refuse an inactive user site with UserSiteNotActiveException.
	 */
	AuthDetails switchSite(Id userSiteId) throws UserSiteNotFoundException,
	UserSiteNotActiveException;

	AuthDetails switchSite(String userName, Id siteId)
			throws
			UserSiteNotFoundException,
			UserSiteNotActiveException;

	/**
	 * Keyed by customer id, and declares no checked exception for an unknown customer.
	 */
	List<UserSiteDetails> getUserSites(Id customerId);

	UserSiteSearchResult searchUserSites(UserSiteSearchCriteria siteUserFilter);

	/**
	 * Returns nothing, so returning normally is the only success signal and every failure comes
	 * through a declared exception. validatePhoneForOffer checks against an offer id instead of a
	 * region and adds OfferNotFoundException.
	 */
	void validatePhone(String phone,  Id customerId, String region)
			throws MissingMandatoryParameterException,
			BillableActionNotFoundException, CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException, IllegalArgumentValueException, SubscriberNotFoundException, MissingPricePlanException, MissingBillableActionInPricePlanException;

	/**
	 * The site to update is identified only through the SiteDetails argument.
	 */
	void updateSiteDetails(SiteDetails siteDetails) throws IllegalArgumentValueException, SiteNotFoundException;
	
	/**
	 * Can fail with UserStatusChangeException, as changeUserSiteStatus can.
	 */
	void activateUserSite(Id userSiteId) throws UserSiteNotFoundException,
			UserStatusChangeException;

	/**
	 * Takes the main user's user-site id and the new UserSite. It is bounded by both the per-site
	 * and the per-user limits on user sites.
	 */
	UserSite createSubAccountUserUnconfirmed(Id mainUserSiteId, UserSite userSiteDb)
			throws MissingMandatoryParameterException,
			UserAlreadyExistsException,
			CustomerNotFoundException,
			BillableActionNotFoundException,
			CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException,
			IllegalArgumentValueException,
			MissingPricePlanException,
			MissingBillableActionInPricePlanException,
			UserSiteAlreadyExistException,
			SiteReachedMaxUserSitesNumberException,
			UserReachedMaxUserSitesNumberException,
			RoleNotFoundException,
			UniquePrivilegesFoundException;
	
	/**
	 * 
	 * @param phone
	 * @param customerId
	 * @param offerId
	 * @throws IllegalArgumentValueException
	 * @throws MissingMandatoryParameterException
	 * @throws BillableActionNotFoundException
	 * @throws CountryCodeNotFoundException
	 * @throws LocalAreaCodeNotFoundException
	 * @throws OfferNotFoundException
	 */
	void validatePhoneForOffer(String phone, Id customerId, String offerId)
			throws IllegalArgumentValueException,
			MissingMandatoryParameterException,
			BillableActionNotFoundException,
			CountryCodeNotFoundException,
			LocalAreaCodeNotFoundException,
			MissingPricePlanException, 
			MissingBillableActionInPricePlanException, 
			OfferNotFoundException;

	/**
	 * Change super user or sub user status
	 * 
	 * @param userSiteId
	 * @param status
	 * @throws UserStatusChangeException 
	 */
	void changeSubAccountStatus(Id userSiteId, UserStatus status)
			throws UserStatusChangeException,
			UserSiteNotFoundException,
			UserNotFoundException;

	@Deprecated
	SiteFullDetails getCustomerFullDetails(String username)
			throws UserSiteNotFoundException;

	/**
	 * Two overloads, by username and by customer id. Neither declares a checked exception, whereas
	 * getAvailableUserCodes declares NoPrimarySubscriptionException.
	 */
	Subscription getPrimarySubscription(String username);
	Subscription getPrimarySubscription(Id customerId);
	
}
