package com.mellano.ch.api;

import com.mellano.ch.api.exception.AccountNotActivatedException;
import com.mellano.ch.api.exception.AccountNotConfirmedAuthenticationException;
import com.mellano.ch.api.exception.BillableActionNotFoundException;
import com.mellano.ch.api.exception.BoxModelNotMatchOrderedBoxException;
import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.CustomerAccountAlreadyExistException;
import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.DeleteSubscriberException;
import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;
import com.mellano.ch.api.exception.MailAlreadyExistsException;
import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.NoPrimarySubscriptionException;
import com.mellano.ch.api.exception.OfferAlreadyAssociatedException;
import com.mellano.ch.api.exception.OfferNotActiveException;
import com.mellano.ch.api.exception.OfferNotExtendedOfferException;
import com.mellano.ch.api.exception.OfferNotFoundException;
import com.mellano.ch.api.exception.OfferNotPrimaryException;
import com.mellano.ch.api.exception.OfferNotSubscribedException;
import com.mellano.ch.api.exception.OfferUnsubscribedException;
import com.mellano.ch.api.exception.OperationNotAllowedException;
import com.mellano.ch.api.exception.OptionIsAlreadyContainedInPreviousOrderException;
import com.mellano.ch.api.exception.OutOfStockException;
import com.mellano.ch.api.exception.PrimarySubscriptionAlreadyExistsException;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.ServiceAlreadyExistInOrderException;
import com.mellano.ch.api.exception.ServiceConditionException;
import com.mellano.ch.api.exception.ServiceNotSubscribedException;
import com.mellano.ch.api.exception.SiteAlreadyExistException;
import com.mellano.ch.api.exception.SubscriberCompletedRegistrationException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.SubscriptionAlreadyActiveException;
import com.mellano.ch.api.exception.SubscriptionAlreadySuspendedException;
import com.mellano.ch.api.exception.SubscriptionDeactivatedException;
import com.mellano.ch.api.exception.SubscriptionExpiredException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UnsubscribeActivableOfferException;
import com.mellano.ch.api.exception.UnsubscribeLastOfferException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserAlreadySuspendedException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserNotSuspendedException;
import com.mellano.ch.api.exception.UserReachedMaxUserSitesNumberException;
import com.mellano.ch.api.exception.UserSiteAlreadyExistException;
import com.mellano.ch.api.exception.UserSiteAlreadyRegisteredException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.exception.UserStatusChangeException;
import com.mellano.ch.api.model.CustomerBaseInfo;
import com.mellano.ch.api.model.CustomerInformationDetails;
import com.mellano.ch.api.model.DeviceInfo;
import com.mellano.ch.api.model.GatewayInformation;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.PaginationInfo;
import com.mellano.ch.api.model.User;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.UserSiteDetails;
import com.mellano.ch.api.model.enums.GatewayCommandType;
import com.mellano.ch.api.model.enums.MaintenanceMode;
import com.mellano.ch.api.search.CustomerInformationDetailsSearchResult;

import java.util.List;

/**
 * A Business Operational service. Manages subscribers, users and subscriptions
 */
public interface IBOService {

    /**
     * Send a registration email to a user.
     *
     * @param userId the user id
     * @throws SubscriberCompletedRegistrationException if user already completed the registration
     */
    public void sendRegistrationEmail(Id userId)
            throws SubscriberNotFoundException, SubscriberCompletedRegistrationException, UserNotFoundException, IllegalArgumentValueException;

    /**
     * Send a password reset email to a user.
     *
     * @param userId the user id
     */
    public void sendPasswordResetEmail(Id userId)
            throws SubscriberNotFoundException, AccountNotConfirmedAuthenticationException, UserNotFoundException, IllegalArgumentValueException;

    /**
     * Get all ids of all subscribers in the system
     * @return list of ids of all subscribers
     */
    public List<Long> getAllSubscribersId();

    /**
     * Create a new subscriber.
     *
     * @param userSiteDetails        user site details
     * @param currentlyLoggedUser current logged user Id
     * @return id of the new subscriber
     */
    public long createSubscriber(UserSiteDetails userSiteDetails,
                                 Id currentlyLoggedUser)
            throws IllegalArgumentValueException, UserAlreadyExistsException, OfferNotFoundException, OfferNotPrimaryException, OfferNotActiveException, OutOfStockException,
            MissingMandatoryParameterException, ServiceConditionException, UserNotFoundException, SubscriberCompletedRegistrationException, CustomerAccountAlreadyExistException,
            BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException, CustomerNotFoundException, MissingPricePlanException,
            MissingBillableActionInPricePlanException, SiteAlreadyExistException, UserSiteAlreadyExistException, RoleNotFoundException, UniquePrivilegesFoundException, MailSendingException, UserSiteNotFoundException, UserSiteAlreadyRegisteredException, MailAlreadyExistsException, UserReachedMaxUserSitesNumberException;

    /**
     * Create a new user
     *
     * @param user    details for user to create
     * @param ownerId owner id
     */
    public void createUser(User user, String ownerId) throws
            UserAlreadyExistsException, MailAlreadyExistsException, RoleNotFoundException, UniquePrivilegesFoundException, MissingMandatoryParameterException,
            OperationNotAllowedException, IllegalArgumentValueException;


    /**
     * Delete user.
     *
     * @param userName     user name
     */
    public void deleteUser(String userName)
            throws UserNotFoundException, MissingMandatoryParameterException, OperationNotAllowedException;

    /**
     * Suspend user
     *
     * @param userName user name
     * @throws UserAlreadySuspendedException if user already suspended
     */
    public void suspendUser(String userName)
            throws IllegalArgumentValueException, UserNotFoundException, UserAlreadySuspendedException, UserSiteNotFoundException, UserStatusChangeException;

    /**
     * Resume a user.
     *
     * @param userName user name
     * @throws UserNotSuspendedException         if user is not suspended
     */
    public void resumeUser(String userName)
            throws IllegalArgumentValueException, UserNotFoundException, UserNotSuspendedException, UserSiteNotFoundException, UserStatusChangeException;

    /**
     * Subscribe a subscriber to a specific offer as primary offer.
     *
     * @param subscriberId     the subscriber id
     * @param offerId          the offer id
     */
    public void setSubscription(Id subscriberId,
                                Id offerId)
            throws IllegalArgumentValueException, SubscriberNotFoundException, MissingMandatoryParameterException, OfferNotActiveException, OfferNotFoundException, OfferNotPrimaryException,
            BoxModelNotMatchOrderedBoxException, OutOfStockException, OptionIsAlreadyContainedInPreviousOrderException, PrimarySubscriptionAlreadyExistsException, ServiceAlreadyExistInOrderException, NoPrimarySubscriptionException, ServiceConditionException, UserSiteNotFoundException;

    /**
     * Subscribe Extended Offer
     *
     * @param userSiteServiceOwnerId the user site subscriber id
     * @param offerId                the offer id
     */
    public void subscribeExtendedOffer(Id userSiteServiceOwnerId,
                                       Id offerId)
            throws OfferAlreadyAssociatedException, OfferNotFoundException, OfferNotExtendedOfferException, OfferNotActiveException, OutOfStockException, SubscriberNotFoundException,
            IllegalArgumentValueException, ServiceConditionException, NoPrimarySubscriptionException;

    /**
     * Unsubscribe an offer.
     *
     * @param subscriberId    the subscriber id
     * @param offerId         the offer id
     */
    public void unsubscribeOffer(Id subscriberId,
                                 Id offerId)
            throws IllegalArgumentValueException, SubscriberNotFoundException, OfferNotFoundException, OfferNotSubscribedException, UnsubscribeLastOfferException,
            AccountNotActivatedException, UnsubscribeActivableOfferException, ServiceConditionException;

    /**
     * Suspend offer subscription.
     *
     * @param userSiteServiceOwnerId  the user site subscriber id
     * @param offerId the offer id
     */
    public void suspendSubscription(Id userSiteServiceOwnerId,
                                    Id offerId)
            throws IllegalArgumentValueException, SubscriberNotFoundException, OfferNotFoundException, OfferUnsubscribedException, SubscriptionAlreadySuspendedException,
            SubscriptionExpiredException, ServiceConditionException, SubscriptionDeactivatedException;

    /**
     * Resume a suspended subscription.
     *
     * @param userSiteServiceOwner  the user site subscriber id
     * @param offerId          the offer id
     */
    public void resumeSubscription(Id userSiteServiceOwner,
                                   Id offerId)
            throws IllegalArgumentValueException, SubscriberNotFoundException, OfferNotFoundException, OfferUnsubscribedException, SubscriptionAlreadyActiveException, SubscriptionExpiredException, ServiceConditionException, SubscriptionDeactivatedException;

    /**
     * Get information for a certain subscriber.
     *
     * @param subscriberId subscriber id
     * @return customer information
     */
    public CustomerInformationDetails getSubscriberInformation(Id subscriberId)
            throws IllegalArgumentValueException, SubscriberNotFoundException;

    /**
     * Update subscriber
     *
     * @param customerBaseInfo customer information
     */
    public void updateSubscriberInformation(CustomerBaseInfo customerBaseInfo) throws
            MailAlreadyExistsException, MissingMandatoryParameterException, SubscriberNotFoundException, IllegalArgumentValueException,
            BillableActionNotFoundException, CountryCodeNotFoundException, LocalAreaCodeNotFoundException,
            MissingPricePlanException, MissingBillableActionInPricePlanException;

    /**
     * Retrieve Subscribers Info
     *
     * @param paginationInfo pagination info
     * @return the subscribers information search result
     */
    public CustomerInformationDetailsSearchResult getSubscribersInfo(PaginationInfo paginationInfo);

    /**
     * Delete subscriber
     *
     * @param id customer id
     * @throws SubscriberNotFoundException        If subscriber not found
     */
    public void deleteSubscriber(Id id)
            throws MissingMandatoryParameterException, SubscriberNotFoundException, DeleteSubscriberException;

    /**
     * Run a gateway command
     *
     * @param userSiteId     userSiteId with a specific gateway
     * @param serialNumber   gateway serial number
     * @param token          gateway token
     * @param deviceId       device id
     * @param gatewayCommand the command type
     * @return command result
     */
    public boolean runGatewayCommand(Id userSiteId, String serialNumber,
                                     String token, Id deviceId, GatewayCommandType gatewayCommand)
            throws MissingMandatoryParameterException, GatewayNotFoundException, DeviceNotFoundException, UserSiteNotFoundException;

    /**
     * Set Installer Maintenance Mode
     *
     * @param mode maintenance mode
     * @param activationInstallerUserId installer user id
     */
    public void setInstallerMaintenanceMode(MaintenanceMode mode,
                                            Id activationInstallerUserId)
            throws IllegalArgumentValueException, SubscriberNotFoundException, ServiceNotSubscribedException;

    /**
     * get Gateway Information
     *
     * @param userSiteId     userSiteId with a specific gateway
     * @param serialNumber   gateway serial number
     * @param token          gateway token
     * @return gateway information
     */
    public GatewayInformation getGatewayInformation(Id userSiteId,
                                                    String serialNumber,
                                                    String token)
            throws MissingMandatoryParameterException, GatewayNotFoundException, UserSiteNotFoundException;

    /**
     * Retrieve information of devices in trouble
     *
     * @param userSiteId user site id
     * @return devices information
     */
    public List<DeviceInfo> getInTroubleDevicesInfo(Id userSiteId)
            throws IllegalArgumentValueException, SubscriberNotFoundException;


    /**
     * Search user sites.
     *
     * @param searchTerm searchTerm
     * @return matching user sites
     */
    public List<UserSite> searchUserSitesDetails(String searchTerm) throws UserSiteNotFoundException;

}
