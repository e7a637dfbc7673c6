/*
 * Declares the user-account operations a service implementation must provide. These cover
 * existence checks, lookups by name, id or mail, creating users as confirmed or unconfirmed, and
 * confirming registration and password reset by token. They also cover password recovery and
 * change, security questions, roles, preferences, search and per-user triggers. Every failure a
 * caller can handle is a checked exception named in the signature, so the throws clauses are part
 * of the contract that both implementations and callers rely on. Several operations come as
 * overloads, such as getUser by Id or by user name.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CHException;
import com.mellano.ch.api.exception.ConflictingRolesException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MailAlreadyExistsException;
import com.mellano.ch.api.exception.MailSendingException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.PasswordRecoveryLockoutException;
import com.mellano.ch.api.exception.RegistrationConfirmationInvalid;
import com.mellano.ch.api.exception.RegistrationConfirmationIrrelevant;
import com.mellano.ch.api.exception.RoleNotFoundException;
import com.mellano.ch.api.exception.SamePasswordChangeException;
import com.mellano.ch.api.exception.SubscriberCompletedRegistrationException;
import com.mellano.ch.api.exception.UniquePrivilegesFoundException;
import com.mellano.ch.api.exception.UserAlreadyExistsException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteAlreadyRegisteredException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.exception.UserStatusChangeException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.RecoveryProcessState;
import com.mellano.ch.api.model.RegistrationConfirmationResult;
import com.mellano.ch.api.model.SecurityQuestionAnswer;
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

public interface IUserManagementService {

    boolean isUserNameExists(String userName);

    boolean isMailExists(String mail);

    String getUserLocale(String userName) throws UserNotFoundException;

    User getUser(Id userId) throws UserNotFoundException;

    List<String> getUserVerticals(String userName) throws UserNotFoundException;

    void updateUser(User user) throws MailAlreadyExistsException, UserNotFoundException;

    void updateUserForSite(Id userSiteId, User user) throws UserNotFoundException;

    void updateUserSite(UserSite userSite) throws MailAlreadyExistsException, UserNotFoundException,
            UserSiteNotFoundException;

    /**
     * This overload takes an extra key string on top of the one-argument form below. Both declare
     * the same two exceptions, so callers handle them alike.
     */
    void updateNewlyRegisteredUser(UserSite userSite, String legacyIOTPrivateKey)
            throws MailAlreadyExistsException, UserNotFoundException;

    void updateNewlyRegisteredUser(UserSite userSite) throws MailAlreadyExistsException, UserNotFoundException;

    /**
     * Declares the same five failures as createUserConfirmed: duplicate user name, duplicate mail,
     * and three role-related cases. The two differ only in the site id string that the confirmed
     * form also takes.
     */
    Id createUserUnconfirmed(User user) throws UserAlreadyExistsException, MailAlreadyExistsException,
            RoleNotFoundException, UniquePrivilegesFoundException, ConflictingRolesException;

    Id createUserConfirmed(User user, String sitedId) throws UserAlreadyExistsException, MailAlreadyExistsException,
            RoleNotFoundException, UniquePrivilegesFoundException, ConflictingRolesException;

    /**
     * Adds a recreate flag to the parameters of confirmRegistration. All three token confirmations
     * report a token that is irrelevant or invalid through the same two exception types.
     */
    RegistrationConfirmationResult confirmUserSiteRegistration(String token, boolean recreate, boolean isExtended)
            throws RegistrationConfirmationIrrelevant, RegistrationConfirmationInvalid;

    RegistrationConfirmationResult confirmRegistration(String token, boolean isExtended)
            throws RegistrationConfirmationIrrelevant, RegistrationConfirmationInvalid;

    RegistrationConfirmationResult confirmResetPassword(String token)
            throws RegistrationConfirmationIrrelevant, RegistrationConfirmationInvalid;

    /**
     * Checks a token against the one held for a user name. setRecoveryToken sets that token for
     * the same user name.
     */
    boolean isSameRecoveryToken(String token, String userName) throws UserNotFoundException;

    void resetUser(String userName) throws UserNotFoundException;

    void setRecoveryToken(String userName, String token) throws UserNotFoundException;

    /**
     * The single-argument form throws UserNotFoundException and IllegalArgumentValueException. The
     * site form below does not declare UserNotFoundException. It adds mail-sending,
     * missing-parameter, site-not-found and already-registered failures instead.
     */
    void sendRegistrationEmail(String userName) throws SubscriberCompletedRegistrationException,
            UserNotFoundException, IllegalArgumentValueException;

    void sendRegistrationEmail(String userName, Id siteId)
            throws SubscriberCompletedRegistrationException, MailSendingException,
            MissingMandatoryParameterException, UserSiteNotFoundException, UserSiteAlreadyRegisteredException;

    UserStatus getUserStatus(String userName) throws UserNotFoundException, UserSiteNotFoundException;

    User getUser(String userName) throws UserNotFoundException;

    User getUserByEmail(String mailAdress) throws UserNotFoundException;

    List<UserSite> getUserSites(String userName) throws UserNotFoundException;

    void changeUserStatus(User user, UserStatus status)
            throws UserNotFoundException, UserSiteNotFoundException, UserStatusChangeException;

    void sendRecoveryPasswordRequest(String userName)
            throws UserNotFoundException, IllegalArgumentValueException;

    /**
     * Both recovery checks return a RecoveryProcessState and may throw a lockout exception. Only
     * this phone check also declares UserNotFoundException.
     */
    RecoveryProcessState checkPhoneValidationData(String smsActivationNumber, String userName)
            throws PasswordRecoveryLockoutException, UserNotFoundException;

    RecoveryProcessState checkPasswordRecoveryData(String recoveryEmail, String identificationCode, String userName,
            String answer, boolean byEmailOrPhoneOnly) throws PasswordRecoveryLockoutException;

    void changePassword(String userName, String pass)
            throws UserNotFoundException, SamePasswordChangeException, UserSiteNotFoundException;

    /**
     * IllegalArgumentException is unchecked, so listing it here only documents the case and forces
     * no caller to catch it.
     */
    void changeSecurityQuestions(String userName, Map<String, String> questionsAndAnswers)
            throws UserNotFoundException, MissingMandatoryParameterException, IllegalArgumentException;

    String getUserPhoneNumber(String userName) throws UserNotFoundException;

    void updateUserRoles(String userName, List<String> rolesToAdd)
            throws UserNotFoundException, RoleNotFoundException, UniquePrivilegesFoundException;

    void updateUserPreference(String userName, Map<String, String> preferences)
            throws UserNotFoundException, MissingMandatoryParameterException, UserSiteNotFoundException;

    void updateDefaultUIPreference(String userName, Map<String, String> preferences) throws UserSiteNotFoundException;

    List<UserPreference> getUserPreferences(final Id userId) throws UserNotFoundException, UserSiteNotFoundException;

    List<SecurityQuestionAnswer> getUserSecurityQuestionsAndAnswers(String userName) throws UserNotFoundException;

    List<String> getUserSecurityQuestions(String userName) throws UserNotFoundException;

    UserSearchResult getAccessibleUsers(String userName) throws UserNotFoundException;

    UserSearchResult searchUsers(UserSearchCriteria userSearchCriteria);

    /**
     * Takes a customer id string where most lookups here take a user name, yet it still reports a
     * missing user.
     */
    List<CustomerPermissions> getUserPermissions(String customerId) throws UserNotFoundException;

    void validatePassword(String customerId, String password)
            throws IllegalArgumentValueException, MissingMandatoryParameterException;

    /**
     * Neither reset takes a user argument, so each acts beyond a single account and reports its
     * outcome as a boolean.
     */
    boolean resetAcceptTermsOfUse();

    boolean resetPrivatePolicyApproval();

    boolean isMainUser(String userName, String siteId) throws UserSiteNotFoundException;

    boolean checkUserSiteRegistration(String userName, String siteId);

    Date saveUserTrigger(String userName, String triggerName, String relatedObject, String userEmail)
            throws CHException;

    /**
     * Returns a boxed Boolean rather than boolean, so a caller that unboxes the result must allow
     * for null if an implementation returns it.
     */
    Boolean updateUserTrigger(
            String userName,
            String triggerName,
            String triggerXml,
            Date triggerTime) throws CHException;

    /**
     * Unlike the save and update trigger methods, delete declares no checked exception.
     */
    void deleteUserTrigger(String userName, String triggerName);
}
