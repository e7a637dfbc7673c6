/*
 * Declares the service contract for sites and the user sites attached to them, covering subscriber
 * creation and deletion, maintenance mode, and customer account settings such as terms, locale,
 * delivery details and passwords. Most methods identify their target by an Id value. Some take a
 * username or a String customer id instead, and several also take a Context first. Missing records
 * are reported through declared checked not-found exceptions. The interface keeps no state, so any
 * order between calls comes from the implementation and the existing method comments.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerAccountAlreadyExistException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.DeleteSubscriberException;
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
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.SamePasswordChangeException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.SiteAlreadyExistException;
import com.mellano.ch.api.exception.SiteNotFoundException;
import com.mellano.ch.api.exception.SiteReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.SubscriberCompletedRegistrationException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.UserSiteAlreadyExistException;
import com.mellano.ch.api.exception.UserSiteAlreadyRegisteredException;
import com.mellano.ch.api.exception.UserSiteNotActiveException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.exception.UserStatusChangeException;
import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.DeliveryDetails;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.SiteDetails;
import com.mellano.ch.api.model.SiteFullDetails;
import com.mellano.ch.api.model.SiteFullDetailsForBO;
import com.mellano.ch.api.model.Subscription;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.UserSiteDetails;
import com.mellano.ch.api.model.ValueAddedService;
import com.mellano.ch.api.model.enums.AuthorizationEnum;
import com.mellano.ch.api.model.enums.BillableActionType;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.search.SiteSearchCriteria;
import com.mellano.ch.api.search.SiteSearchResult;
import com.mellano.ch.api.search.UserSiteSearchCriteria;
import com.mellano.ch.api.search.UserSiteSearchResult;

import java.util.List;
import java.util.Map;

/**
 * Sites are addressed either by Id or by reference string, and user sites either by Id or by
 * username. Several lookups therefore exist in parallel overloads.
 */
public interface ISiteManagementService {
    // Site
    SiteDetails getSiteDetails(Id siteId) throws SiteNotFoundException;

    /**
     * The only argument is a SiteDetails, so the site to update can be identified only through
     * that object. Failures are split into bad values, an unknown site and missing mandatory
     * fields.
     */
    void updateSiteDetails(SiteDetails siteDetails) throws IllegalArgumentValueException, SiteNotFoundException, MissingMandatoryParameterException;

    /**
     * Declares CustomerNotFoundException rather than SiteNotFoundException. Callers of this lookup
     * must catch the customer exception even though they pass a site Id.
     */
    List<Subscription> getSiteSubscriptions(Context context, Id siteId) throws CustomerNotFoundException;

    /**
     * Both full-detail lookups report absence as UserSiteNotFoundException, not
     * SiteNotFoundException. The ForBO variant at the next method returns a distinct
     * SiteFullDetailsForBO type.
     */
    SiteFullDetails getSiteFullDetails(Context context, Id siteId) throws UserSiteNotFoundException;

    SiteFullDetailsForBO getSiteFullDetailsForBO(Context context, Id siteId) throws UserSiteNotFoundException;

    /**
     * Deprecated overload keyed by a site reference string. The Id overload with the same name
     * returns the same type and is the non-deprecated route.
     */
    @Deprecated
    SiteFullDetails getSiteFullDetails(Context context, String siteReference) throws UserSiteNotFoundException;

    /**
     * No checked exception is declared here or in getUserSites, so an unknown Id cannot be told
     * apart by exception type.
     */
    List<UserSite> getSiteUserSites(Id siteId);

    List<UserSiteDetails> getUserSites(Id userId);

    String getSiteMainUsername(Id siteId);

    /**
     * Unlike the other site methods, this takes the site id as a String, not as an Id.
     */
    boolean isSiteExist(String siteId);

    List<Offer> getSiteVerticalOffers(Context context, Id siteId) throws CustomerNotFoundException;

    /**
     * Get a site instance by its reference number
     *
     * @param siteReference e.g. "X-12345"
     * @return the relevant site details
     * @throws SiteNotFoundException when site not found
     */
    SiteDetails getSiteByReference(String siteReference) throws SiteNotFoundException;

    // Site&Sub-Accounts Users
    UserSiteDetails getUserSiteDetails(Context context, String username) throws UserSiteNotFoundException;

    /**
     * Keyed by the user-site Id. The getUserSiteDetails overloads instead resolve by username.
     */
    UserSiteDetails getUserSiteDetailsByUserSiteId(Id subAccountId) throws UserSiteNotFoundException;

    void approvePrivatePolicy(String subscriberUsername) throws UserNotFoundException, UserSiteNotFoundException;

    /**
     * Declares NoPrimarySubscriptionException as a failure case, so this lookup fails when no
     * primary subscription is found.
     */
    List<SecurityPanelUserCode> getAvailableUserCodes(Id subAccountId, String panelId) throws CustomerNotFoundException, NoPrimarySubscriptionException;

    void assignUserSecurityUserCode(Id subAccountId, Id deviceId) throws UserSiteNotFoundException;

    /**
     * Deprecated username check. isMailExists below also receives the Id of a user already in the
     * site.
     */
    @Deprecated
    boolean isUserNameExists(String username);

    boolean isMailExists(String username, Id existingUserInSite);

    /**
     * Returns the created UserSite. It declares separate failures for the site reaching its
     * user-site limit and for the user reaching theirs, plus billing, role and locale-code
     * lookups.
     */
    UserSite createSubAccountUserUnconfirmed(Id siteId, UserSite user) throws MissingMandatoryParameterException, UserAlreadyExistsException, CustomerNotFoundException, BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException,
            IllegalArgumentValueException, MissingPricePlanException, MissingBillableActionInPricePlanException, UserSiteAlreadyExistException, SiteReachedMaxUserSitesNumberException, UserReachedMaxUserSitesNumberException, RoleNotFoundException, UniquePrivilegesFoundException;

    /**
     * Takes only a username, with no Context or site Id.
     */
    UserSiteDetails getSiteSubAccountDetails(String username) throws UserSiteNotFoundException;

    /**
     * Both search methods take a criteria object, return a result object and declare no checked
     * exceptions.
     */
    SiteSearchResult searchSites(SiteSearchCriteria criteria);

    UserSiteSearchResult searchUserSites(UserSiteSearchCriteria criteria);

    /**
     * creates a new mobile user and commits all actions to the DB ( billable action, user, user site, role, DLM,
     * authorization server) . does not sends a confirmation mail.
     *
     * @return User GUID
     */
    long createSubscriber(UserSiteDetails userSite, Id offerId) throws IllegalArgumentValueException, UserAlreadyExistsException, MailAlreadyExistsException, OfferNotFoundException, OfferNotPrimaryException,
            OfferNotActiveException, OutOfStockException, ServiceConditionException, MissingMandatoryParameterException, UserNotFoundException, SubscriberCompletedRegistrationException, CustomerAccountAlreadyExistException,
            BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, CustomerNotFoundException, MissingPricePlanException, MissingBillableActionInPricePlanException,
            SiteAlreadyExistException, UserSiteAlreadyExistException, RoleNotFoundException, UniquePrivilegesFoundException, MailSendingException, UserSiteNotFoundException, UserSiteAlreadyRegisteredException,
            UserReachedMaxUserSitesNumberException;

    /**
     * Takes the pricing plan as a raw long rather than an Id.
     */
    boolean isPricingPlanAttachedToCustomer(long pricingPlanGuid);

    /**
     * proceed mobile user creation act :
     *
     *
     * A. activate user and send confirmation email.
     *
     */
    void registerNewUserSelfRegistration(String subscriberUsername, String validationPassword, UserSiteDetails userSiteDetails) throws MailAlreadyExistsException, MissingMandatoryParameterException, UserAlreadyExistsException,
            BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException, MissingPricePlanException, MissingBillableActionInPricePlanException,
            UserSiteAlreadyExistException, SiteAlreadyExistException, RoleNotFoundException, UniquePrivilegesFoundException, UserReachedMaxUserSitesNumberException;

    /**
     * Declares DeleteSubscriberException alongside not-found and missing-parameter failures.
     */
    void deleteSubscriber(Id subscriberId) throws MissingMandatoryParameterException, SubscriberNotFoundException, DeleteSubscriberException;

    /**
     * Keyed by user Id. It declares both subscriber-not-found and user-not-found, so either record
     * can be missing.
     */
    void sendResetPasswordEmail(Id userId) throws SubscriberNotFoundException, UserNotFoundException, IllegalArgumentValueException;

    /**
     * Overload of getUserSiteDetails without a Context argument.
     */
    UserSiteDetails getUserSiteDetails(String username) throws UserSiteNotFoundException;

    /**
     * The maintenance methods return booleans. Only stopMaintenanceMode declares
     * CustomerNotFoundException.
     */
    boolean startMaintenanceMode(Id subscriptionId);

    boolean stopMaintenanceMode(Id subscriptionId) throws CustomerNotFoundException;

    boolean finishMaintenance(Id subscriptionId);

    /**
     * Keyed by a plain Id whose kind the signature does not state. Failure surfaces as
     * CustomerNotFoundException.
     */
    void callTechnicalSupport(Id id) throws CustomerNotFoundException;

    /**
     * Takes an email address, not a username or Id.
     */
    void recoverCustomerPassword(String email) throws UserNotFoundException;

    /**
     * Only getAllServices takes a Context. getPrimaryOffers and getPrimarySubscription declare no
     * checked exceptions.
     */
    List<ValueAddedService> getAllServices(Context context);

    List<Offer> getPrimaryOffers();

    Subscription getPrimarySubscription(Id siteId);

    // Customer Actions
    void changeCustomerPassword(final String customerId, final String newPassword) throws UserNotFoundException, SamePasswordChangeException, UserSiteNotFoundException;

    /* after first login in system, Customer should accept terms and conditions, otherwise cann't use portal */
    boolean isShowTermsAndConditions(String customerId) throws CustomerNotFoundException;

    /**
     * Pairs with isShowTermsAndConditions. Both take the customer id as a String.
     */
    void acceptTermsAndConditions(String customerId) throws CustomerNotFoundException;

    /**
     * Keyed by a subscription Id, yet it reports CustomerNotFoundException.
     */
    void updateCustomerLocale(Id subscriptionId, String locale) throws CustomerNotFoundException;

    /**
     * Answers per BillableActionType for one subscription.
     */
    boolean isBillableActionAllowed(Id subscriptionId, BillableActionType action) throws CustomerNotFoundException;

    /**
     * Getter and setter pair for DeliveryDetails, both keyed by site Id.
     */
    DeliveryDetails getDeliveryDetails(Id siteId) throws CustomerNotFoundException;

    void setCustomerDeliveryDetails(Id siteId, DeliveryDetails deliveryDetails) throws CustomerNotFoundException;

    /**
     * Takes both a product Id and a site Id.
     */
    boolean isProductBelongsToFinalOrSuspendedSubscription(Id productId, Id siteId) throws CustomerNotFoundException;

    /**
     * Getter and setter pair for the different-shipping-address flag, keyed by a customer Id
     * rather than a site Id.
     */
    boolean isDifferentShippingAddressUsed(Id customerId) throws CustomerNotFoundException;

    void setUseDifferentShippingAddress(Id customerId, boolean useDifferentShippingAddress) throws CustomerNotFoundException;

    /**
     * Returns, for each NotificationCategory, the list of target types for one subscription.
     */
    Map<NotificationCategory, List<EventNotificationTargetType>> getNotificationCategoriesAndTargetTypes(Id subscriptionId);

    /**
     * activateUserSite, changeSubAccountStatus and changeUserSiteStatus all declare
     * UserStatusChangeException for status transitions. Only changeSubAccountStatus also declares
     * UserNotFoundException.
     */
    void activateUserSite(Id userSiteId) throws UserSiteNotFoundException, UserStatusChangeException;

    void changeSubAccountStatus(Id userSiteId, UserStatus subAccountStatus) throws UserNotFoundException, UserStatusChangeException, UserSiteNotFoundException;

    void changeUserSiteStatus(Id userSiteId, UserStatus userSiteStatus) throws UserStatusChangeException, UserSiteNotFoundException;

    /**
     * switchSite overloads resolve the target by user-site Id or by username plus site Id. Both
     * return AuthDetails and declare UserSiteNotActiveException for an inactive target.
     */
    AuthDetails switchSite(Id userSiteId) throws UserSiteNotFoundException, UserSiteNotActiveException;

    AuthDetails switchSite(String username, Id siteId) throws UserSiteNotFoundException, UserSiteNotActiveException;

    /**
     * Returns an AuthorizationEnum outcome instead of declaring exceptions.
     */
    AuthorizationEnum authorizeInstaller(String mac, String activationCode);

    /**
     * Returns the updated UserSite. It declares the same failures as
     * createSubAccountUserUnconfirmed plus status-change and user-not-found failures.
     */
    UserSite updateUserSiteDetails(Id userSiteId, UserSiteDetails userSite) throws MissingMandatoryParameterException, UserSiteNotFoundException, UserStatusChangeException, 
            UserNotFoundException, UserAlreadyExistsException, CustomerNotFoundException, BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException,
            IllegalArgumentValueException, MissingPricePlanException, MissingBillableActionInPricePlanException, UserSiteAlreadyExistException, SiteReachedMaxUserSitesNumberException, UserReachedMaxUserSitesNumberException, RoleNotFoundException, UniquePrivilegesFoundException;

}
