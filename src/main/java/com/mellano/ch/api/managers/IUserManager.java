package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CHException;
import com.mellano.ch.api.exception.ConflictingRolesException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.InstitutionNotFoundException;
import com.mellano.ch.api.exception.MailAlreadyExistsException;
import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.PasswordRecoveryLockoutException;
import com.mellano.ch.api.exception.RegistrationConfirmationInvalid;
import com.mellano.ch.api.exception.RegistrationConfirmationIrrelevant;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.SamePasswordChangeException;
import com.mellano.ch.api.exception.SubscriberCompletedRegistrationException;
import com.mellano.ch.api.exception.SubscriberNotFoundException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteAlreadyRegisteredException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.exception.UserStatusChangeException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.RecoveryProcessState;
import com.mellano.ch.api.model.RegistrationConfirmationResult;
import com.mellano.ch.api.model.User;
import com.mellano.ch.api.model.UserPreference;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.search.UserSearchCriteria;
import com.mellano.ch.api.search.UserSearchResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for user accounts and their per-site records (UserSite). It covers lookup by username,
 * email or Id, creation in a confirmed or unconfirmed state, password recovery and reset,
 * token-based registration confirmation, preferences and user triggers. Several operations come as
 * String and Id overloads whose declared exceptions differ, so switching overloads can change what
 * a caller must catch.
 */
@SuppressWarnings("unused")
public interface IUserManager
{

    /** Retrieves updated information about a user and his user sites.
     * The recommended way to retrieve user details is using {@link #getUserByEmail(String)}.
     * @param userName String unique identifier of a user
     * @return User object that represents the user and his user sites.
     * @throws UserNotFoundException a user with this identifier cannot be found
     */
    public abstract User getUser(String userName) throws UserNotFoundException;

    /**
     * The Javadoc above names this as the preferred way to load a user with his user sites. The
     * create and update methods declare MailAlreadyExistsException for a duplicate address, so the
     * email is kept unique and identifies at most one user.
     */
    public abstract User getUserByEmail(String email) throws UserNotFoundException;
    
    /** Retrieves the latest information of a user and his user sites, according to his id.
    * @param id {@link Id} of the user.
    * @return User object that represents the user and his user sites.
    * @throws UserNotFoundException a user with this identifier cannot be found
    */
    public abstract User getUser(Id id) throws UserNotFoundException;

    /**
     * @param userName The name of the user
     * @return The status of the user
     * @throws UserNotFoundException
     */
    public abstract UserStatus getUserStatus(String userName)
        throws UserNotFoundException, UserSiteNotFoundException;

    /**
     * Returns a list of user's valid permissions
     * @param userName
     * @return
     * @throws UserNotFoundException
     */
    public abstract List<CustomerPermissions> getUserPermissions(String userName)
        throws UserNotFoundException;
    
    /**
     * Verticals come back as plain strings. Only UserNotFoundException is declared here, unlike
     * getUserStatus, which also declares UserSiteNotFoundException.
     */
    public abstract List<String> getUserVerticals(String userName)
            throws UserNotFoundException;
    

    /**
     * Create a user, but will not send him confirmation e-mail. This method creates the user in an
     * un-confirmed state. The user will be prompted to choose between one of
     * available institutions associated with him.
     *
     * @param user info about a new user
     * @return this user's Id
     * @throws UserAlreadyExistsException username is already in use by another user
     * @throws MailAlreadyExistsException email address is already in use by another user.
     *         Email address for a Ch user must be unique.
     */
    public abstract Id createUserUnconfirmed(User user) throws UserAlreadyExistsException,
        MailAlreadyExistsException,  
        RoleNotFoundException,  
        UniquePrivilegesFoundException,
        InstitutionNotFoundException,
        ConflictingRolesException;

    /** Update user properties, except institution related ones. <br>
     * {@link UserSite} retrieved by {@link #getUserSites(String)} should be used for institution related updates.
     *
     * @param user {@link User} info to set.
     * @throws UserNotFoundException a user with this identifier cannot be found.
     * @throws MailAlreadyExistsException email address is already in use by another user,
     * Email address for a Ch user must be unique.
     *
     */
    public abstract void updateUser(User user)
        throws MailAlreadyExistsException,
        UserNotFoundException;

    /**
     * Update the user's properties for the given site
     * @param siteId
     * @param user
     * @throws UserNotFoundException
     */
    public abstract void updateUserForSite(Id siteId, User user) throws UserNotFoundException;

    /**
     * Delete a user using his user id
     * 
     * @param id
     */
    public abstract void deleteUser(Id id);

    /** Delete a user using his username
     * @param name the username
     * @throws MissingMandatoryParameterException name parameter is mandatory
     * @throws UserNotFoundException no user found with this name
     */
    public abstract void deleteUser(String name) 
    throws UserNotFoundException, MissingMandatoryParameterException;

    /** Send email to user, for email confirmation.
     * email should contain user's  id and a unique,
     * pseudo-randomly generated token, which will
     * be used by a user to confirm his password.
     * User properties are read from configuration file.
     * @param userId the id of the user who received confirmation e-mail.
     * @throws SubscriberCompletedRegistrationException the user has already confirmed his email address.
     * @throws IllegalArgumentValueException illegal argument passed to the method
     * @throws UserNotFoundException a user with this identifier cannot be found.
     */
    @Deprecated
    public abstract void sendConfirmationRequest(Id userId) 
    		throws UserNotFoundException, 
    		IllegalArgumentValueException, 
    		SubscriberCompletedRegistrationException;
    
    
    /**
     *  @deprecated 
     *  use sendConfirmationRequest(long userId)
     */
    @Deprecated
    public abstract void sendConfirmationRequest(String userName) 
            throws UserNotFoundException, 
            IllegalArgumentValueException, 
            SubscriberCompletedRegistrationException;
    
    /** Send email to user, for email confirmation.
     * email should contain user's  id and a unique,
     * pseudo-randomly generated token, which will
     * be used by a user to confirm its password.
     * User properties are read from configuration file.
     * @param userId the id of the user who received confirmation e-mail.
     */
    public void sendConfirmationRequest(long userId);

    /** Create a user, and sends him confirmation e-mail. The user is created in a confirmed status, the user will get 
     * an e-mail with a link that will reset the status to unconfirmed.
     * The user will be prompted to choose between one of available institutions associated with him.
     *
     * @param user info about a new user
     * @param pass User.pass
     * @return this user's Id
     * @throws UserAlreadyExistsException username is already in use by another user.
     * @throws MailAlreadyExistsException email address is already in use by another user.
     *         Email address for a Ch user must be unique.
     *
     */
    public abstract Id createUserConfirmed(User user, String pass)
    throws UserAlreadyExistsException, MailAlreadyExistsException,
        RoleNotFoundException,
        UniquePrivilegesFoundException,
        InstitutionNotFoundException,
        ConflictingRolesException;
    
    /** Create a user, and sends him confirmation e-mail.
     * If the notify flag is true a confirmation e-mail is sent to activate the user (with the confirmed status set to false). Otherwise, the user is set to a confirmed status.
     * The user will be prompted to choose between one of available institutions associated with him.
     *
     * @param user info about a new user
     * @param pass User.pass
     * @param notify Whether the method sends a confirmation e-mail
     * @return this user's Id
     * @throws UserAlreadyExistsException username is already in use by another user
     * @throws MailAlreadyExistsException email address is already in use by another user. Email address for a Ch user must be unique.
     *
     */
    public abstract Id createUserConfirmed(User user, String pass, boolean notify)
    throws UserAlreadyExistsException, 
    	   MailAlreadyExistsException, 
    	   InstitutionNotFoundException,
    	   RoleNotFoundException,
    	   UniquePrivilegesFoundException;

    /** changes existing user information in the user's site
     * The user site status could be set to enable/disabled only by ADMIN CH WebApp role
     * @param userSite {@link UserSite} info to set
     * @throws UserNotFoundException a user with this identifier cannot be found.
     * @throws UserSiteNotFoundException a usersite with this identifier cannot be found.
     * @throws MailAlreadyExistsException email address is already in use by another user, Email address for a Ch user must be unique.
     */
    public abstract void updateUserSite(UserSite userSite)
        throws  MailAlreadyExistsException,
        		UserNotFoundException,
        UserSiteNotFoundException;

    
    /** Update user properties, related to signing up process. <br>
     * @param userSite {@link UserSite} info to set.
     * @throws UserNotFoundException a user with this identifier cannot be found.
     * @throws MailAlreadyExistsException email address is already in use by another user,
     * Email address for a CH user must be unique.
     */
    public abstract void updateNewlyRegisteredUser(UserSite userSite, String additionalEmail)
        throws MailAlreadyExistsException,
        UserNotFoundException;

    /** Update user properties, related to signing up process. <br>
     * @param userSite {@link UserSite} info to set.
     * @throws UserNotFoundException a user with this identifier cannot be found.
     * @throws MailAlreadyExistsException email address is already in use by another user,
     * Email address for a CH user must be unique.
     */
    public abstract void updateNewlyRegisteredUser(UserSite userSite)
        throws MailAlreadyExistsException,
        UserNotFoundException;
    
    
    /**
     * Returns the {@link Id} of the user with the given username
     * @param username the username
     * @return the user's Id
     */
    public abstract Id getUserId(String username);
    
    /**
     * This is the reverse of getUserId(String). Neither method declares a checked exception, so an
     * unknown username or Id is not reported through UserNotFoundException. Callers cannot rely on
     * a checked failure here.
     */
    public abstract String getUsername(Id userId);

    /**
     * Create a user's recovery password request.
     * The user site should be verified that another recovery request has not been recently made,
     * If so, the request should be ignored.
     * The user site status is expected to be updated to Restore Password.
     * @param userId
     * @throws IllegalArgumentValueException
     * @throws SubscriberNotFoundException
     */
    public abstract void sendRecoveryPasswordRequest(Id userId)
        throws SubscriberNotFoundException , IllegalArgumentValueException;
    
    /**
     * Username overload of sendRecoveryPasswordRequest(Id). It declares UserNotFoundException,
     * where the Id variant declares SubscriberNotFoundException. Callers moving between the two
     * must catch a different exception.
     */
    public abstract void sendRecoveryPasswordRequest(String userName)
            throws UserNotFoundException , IllegalArgumentValueException;
        
    
    /**
     * Complete two-step security for the user by providing the security data received from IVR channel.
     * Calling method should verify the user site status is Restore Password, else return MOBILE_PHONE_ERROR
     * If the ver. code and the username were not the same as received earlier, return MOBILE_PHONE_ERROR
     * The user site status is expected to be updated to ACTIVE and the password is set
     * @param name
     * @param verificationCode
     * @return RecoveryProcessState
     * @throws PasswordRecoveryLockoutException
     * @throws UserNotFoundException
     */
    public abstract RecoveryProcessState
        checkPhoneValidationData(String name, String verificationCode)
            throws PasswordRecoveryLockoutException, UserNotFoundException;

    
    /**
     * Checks if the recovery token is the same as the recovery token provided by the authentication server
     * @param name - the subscriber user name
     * @param token - the recovery token to compare
     * @return true if the token is the recovery token provided by the recovery token,
     * throws an exception otherwise
     * @throws UserNotFoundException
     */
    public abstract boolean isSameRecoveryToken(String name,String token) throws UserNotFoundException;

    /**
     * Complete password restore process from CH password restore link.
     * Calling method is expected to verify the user status and the credit check result.
     * The user site status is expected to be updated to ACTIVE and the password is set.
     * @param name
     * @param token - token received by the CH password restore link 
     * @param verificationCode
     * @param password
     * @param isLocalAccess
     * @return RecoveryProcessState
     * @throws PasswordRecoveryLockoutException
     */
    public abstract RecoveryProcessState
        checkPasswordRecoveryData(String name, String token, String
            verificationCode, String password, boolean isLocalAccess) throws PasswordRecoveryLockoutException;


    /**
     * This method will set the user status to Suspended. It can also set the user status due to a credit check status. If this method is called due to a credit check result, the user status (even if It is already Suspended) should be updated to Suspended and the caller should supply the credit check result
     * @param user
     * @param status
     * @throws UserNotFoundException
     * @throws UserStatusChangeException
     */
    public abstract void changeUserStatus(User user, UserStatus status)
    throws UserNotFoundException, UserStatusChangeException;

    /**
     * set the related user's roles
     * @param username
     * @param roles
     * @throws UserNotFoundException
     * @throws RoleNotFoundException
     * @throws UniquePrivilegesFoundException 
     */
    public abstract void updateUserRoles(String username, List<String> roles)
    throws UserNotFoundException,   
        RoleNotFoundException,
        UniquePrivilegesFoundException;  
    
    /**
     * get the related user's UserSite
     * @param userId the user whose user sites are returned
     * @return list of the user's UserSite
     * @throws UserNotFoundException
     */
    public abstract List<UserSite> getUserSites(String userId) throws UserNotFoundException;
    
    /**
     * get users accessible by the user
     * @param userName
     * @return
     */
    public abstract UserSearchResult getAccessibleUsers(String userName) throws UserNotFoundException;

    /**
     * Reading is keyed by site Id, but the two update methods below take a fullName and a
     * key-to-value map. All three declare UserSiteNotFoundException when no user site matches.
     */
    public abstract List<UserPreference> getUserPreferences(Id siteId) throws UserSiteNotFoundException;
    
    /**
     * Writes the given preference keys and values for the user site resolved from fullName.
     */
    public abstract void updateUserPreference(String fullName, Map<String, String> preferences) throws UserSiteNotFoundException;
    
    /**
     * Takes the same map as updateUserPreference but writes default preferences, so changes to one
     * method do not carry over to the other.
     */
    public abstract void updateUserDefaultPreference(String fullName, Map<String, String> preferences) throws UserSiteNotFoundException;

    /** Checks whether the user is registered to the given site.
     * @param userName the username
     * @param siteId the site id
     */
    public abstract boolean checkUserSiteRegistration(String userName, String siteId);


    /**
     * Takes the same arguments as checkUserSiteRegistration but declares
     * UserSiteNotFoundException. Callers must be ready for that exception rather than only a
     * boolean result.
     */
    public abstract boolean isMainUser(String userName, String siteId) throws UserSiteNotFoundException;
        
    /**
     * Each declared exception names a separate failure: a missing mandatory parameter, an unknown
     * user site, a user site that is already registered, and mail delivery. This lets a caller
     * tell a finished registration apart from a send failure.
     */
    public abstract void sendRegistrationEmail(String username, Id userSiteId) 
            throws MissingMandatoryParameterException, UserSiteNotFoundException, UserSiteAlreadyRegisteredException, MailSendingException;    

    /** Confirm a user site registration. User site status is set from FREE to
     * ACTIVE
     * @param token the token to confirm
     * @param confirmEula Whether to confirm the EULA.
     * @param confirmPrivacyPolicy Whether to confirm the Privacy Policy.
     * @return the result of the confirmation.
     * @throws RegistrationConfirmationIrrelevant the token to confirm is now irrelevant, i.e., the user site has been already registered.
     * @throws RegistrationConfirmationInvalid if token received doesn't comply with allowed value
     */
    public abstract RegistrationConfirmationResult confirmUserSiteRegistration(
            String token, boolean confirmEula, boolean confirmPrivacyPolicy)
            throws RegistrationConfirmationIrrelevant,
            RegistrationConfirmationInvalid;

    /**
     * Takes no user or site argument and reports its outcome only through the boolean.
     * confirmUserSiteRegistration sets this approval again through its confirmPrivacyPolicy flag.
     */
    public abstract boolean resetPrivatePolicyApproval();

    /**
     * Terms-of-use counterpart of resetPrivatePolicyApproval. It also takes no arguments, and
     * confirmRegistration carries the matching confirmTermsOfUse flag.
     */
    public abstract boolean resetAcceptTermsOfUse();


    /** Confirm a user site Registration. User site status is set from FREE to ACTIVE.
     * @param confirmationToken the token to confirm
     * @param confirmTermsOfUse whether to confirm the TOS.
     * @return the result of the confirmation.
     * @throws RegistrationConfirmationIrrelevant The confirmation token is irrelevant, i.e., the user site has been already registered.
     * @throws RegistrationConfirmationInvalid if token received doesn't comply with allowed value
     */
    public abstract RegistrationConfirmationResult confirmRegistration(
            String confirmationToken, boolean confirmTermsOfUse)
            throws RegistrationConfirmationIrrelevant,
            RegistrationConfirmationInvalid;

    /** Confirm a password reset using the given token.
     * @param confirmationToken the token to confirm
     * @return the result of the confirmation.
     * @throws RegistrationConfirmationIrrelevant The confirmation token is irrelevant.
     * @throws RegistrationConfirmationInvalid if token received doesn't comply with allowed value
     */
    public abstract RegistrationConfirmationResult confirmResetPassword(String confirmationToken)
            throws RegistrationConfirmationIrrelevant,
            RegistrationConfirmationInvalid;


    /**
     * Creates a new user on the submitter request; password is sent upon temporary password email.
     * 
     * @param user
     * @param additionalEmail
     * @return userId
     * @throws UserAlreadyExistsException
     */
    public abstract Id createUser(String user, String additionalEmail)
            throws UserAlreadyExistsException;

    /**
     * Returns the user's security questions as a String-to-String map. changeSecurityQuestions
     * accepts a map of the same shape.
     */
    public abstract Map<String, String> getUserSecurityQuestions(String username) throws UserNotFoundException;

    /**
     * Declares MissingMandatoryParameterException as well as UserNotFoundException, so absent
     * input is reported separately from an unknown user.
     */
    public abstract void changeSecurityQuestions(String username, Map<String, String> secQuestions) 
            throws UserNotFoundException, MissingMandatoryParameterException;

    /**
     * Sets a recovery token for the username. isSameRecoveryToken checks a supplied token for that
     * same username.
     */
    public abstract void setRecoveryToken(String username, String token) throws UserNotFoundException;

    /**
     * One of several reset and recover entry points, each declaring only UserNotFoundException.
     * resetUserPassword and recoverUserPassword take a username, recoverUserIvr takes an Id, and
     * resetUser takes a String user id.
     */
    public abstract void resetUserPassword(String username) throws UserNotFoundException;

    /**
     * The method returns true if a user with the specified mail address already exist in the system
     * otherwise will return false.
     * @param email
     * @return
     */
    public abstract boolean isMailExists(String email);
    
    /**
     * The method returns true if a user with the specified username already exist in the system
     * otherwise will return false.
     * @param username
     * @return
     */
    public abstract boolean isUserNameExists(String username);

	/**
	 * The locale is returned as a String. An unknown user is reported through
	 * UserNotFoundException.
	 */
	public abstract String getUserLocale(String user) throws UserNotFoundException;

	/**
	 * Declares SamePasswordChangeException, so reusing the current password is rejected instead of
	 * accepted. Complexity rules are checked separately by validatePassword.
	 */
	public abstract void changePassword(String username, String newPassword)
			throws UserNotFoundException, SamePasswordChangeException,
			UserSiteNotFoundException;

	/**
	 * Declares no checked exception, so a failure to send the report email is not part of this
	 * signature.
	 */
	public abstract void sendReportReadyEmail(String userName, String reportId);

	/* 
	 *	 Validate new password according to its complexity policy.
	 *	 throws IllegalArgumentValueException in case the password didn't pass complexity compliance.
	 */
    public abstract void validatePassword(String username, String newPassword)
        throws IllegalArgumentValueException;

    /**
     * Takes a username and shares its exception contract with resetUserPassword. The two are
     * separate operations, so keep them distinct.
     */
    public abstract void recoverUserPassword(String username) throws UserNotFoundException;

	public abstract String getUserPhoneNumber(String userName)
			throws UserNotFoundException;

    /**
     * Takes an Id, unlike the username-based reset and recover methods above.
     */
    public abstract void recoverUserIvr(Id userId) throws UserNotFoundException;


	/**
	 * The parameter is a user id passed as a String, not an Id.
	 */
	public abstract void resetUser(String userId) throws UserNotFoundException;

	/** Save a trigger for a given user
	 * @param userId 
	 * @param triggerId 
	 * @param triggerTypeKey 
	 * @param triggerTypeValue 
	 * @return The time saved
	 * @throws CHException
	 */
	public abstract Date saveUserTrigger(String userId, String triggerId, String triggerTypeKey, String triggerTypeValue) throws CHException;

    /** Update a trigger for a given user
     * @param userId 
     * @param triggerId 
     * @param triggerTypeKey 
     * @param lastUpdatedTime Optimistic lock. If the entity was read at version X and it was changed to version Y, the update won't be done
     * @return Whether the trigger info was updated or not
     * @throws CHException
     */
    public abstract Boolean updateUserTrigger(String userId, String triggerId, String triggerTypeKey, Date lastUpdatedTime) throws CHException;

	/** Check if user is related to a given trigger
	 * @param userId - ID of the user to be checked
	 * @param triggerId - ID of the trigger
	 * @return Whether a user id is belongs to a trigger ID
	 * @throws CHException
	 */
	public abstract Boolean isUserBelongsToTriggerIdentity(Long userId, String triggerId) throws CHException;
	
	
	/**
	 * Delete user trigger.
	 * @param userId - 
	 * @param triggerId - 
	 */
	public abstract void deleteUserTrigger(String userId, String triggerId) ;	
	
	/**
	 * Declares no checked exception, unlike getAccessibleUsers, which returns the same
	 * UserSearchResult type but declares UserNotFoundException.
	 */
	public abstract UserSearchResult searchUsers(UserSearchCriteria criteria);


}
