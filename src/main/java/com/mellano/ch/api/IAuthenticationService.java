package com.mellano.ch.api;

import com.mellano.ch.api.exception.AuthenticationException;
import com.mellano.ch.api.exception.PasswordRecoveryLockoutException;
import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.IvrAuthenticationParams;
import com.mellano.ch.api.model.OAuth2AuthenticationParams;
import com.mellano.ch.api.model.RegistrationConfirmationResult;
import com.mellano.ch.api.model.SecurityQuestionAnswer;

import java.util.List;

/**
 * An operative AuthenticationService API
 */
public interface IAuthenticationService {

    /**
     * Authenticate a registered user.
     *
     * @param userName user name
     * @param password password
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticate(String userName,
                                    String password)
            throws AuthenticationException;

    /**
     * Authenticate a registered user.
     *
     * @param userName         user name
     * @param password         password
     * @param doNotCreateUsers flag to not create users
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticate(String userName,
                                    String password,
                                    boolean doNotCreateUsers)
            throws AuthenticationException;


    /**
     * Authenticate a registered user.
     *
     * @param userName user name
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticate(String userName)
            throws AuthenticationException;

    /**
     * Authenticate Installer.
     *
     * @param installerId installer id
     * @param password        password
     * @param ip               ip
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticateInstaller(String installerId,
                                             String password,
                                             String ip)
            throws AuthenticationException;

    /**
     * Authenticate with a registration confirmation result.
     *
     * @param registrationConfirmationResult the registration confirmation result
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticate(RegistrationConfirmationResult registrationConfirmationResult)
            throws AuthenticationException;

    /**
     * Authenticate a user by IVR authentication details.
     *
     * @param params IVR authentication details.
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticate(IvrAuthenticationParams params)
            throws AuthenticationException;

    /**
     * Authenticate a user by OAuth2 authentication details.
     *
     * @param oAuth2Code OAuth authentication code
     * @return user authentication information in case of success
     * @throws AuthenticationException in case of any authentication problem
     */
    public AuthDetails authenticate(OAuth2AuthenticationParams oAuth2Code) throws AuthenticationException;


    /**
     * Authenticate a user by the answers to the secret questions.
     *
     * @param userId        user id
     * @param secretAnswers the answers of the subscriber for the secret questions
     * @return user authentication information in case of success
     * @throws AuthenticationException               in case of any authentication problem
     * @throws PasswordRecoveryLockoutException in case the user exceeded the number of allowed authentication attempts
     */
    public AuthDetails authenticate(String userId,
                                    List<SecurityQuestionAnswer> secretAnswers)
            throws AuthenticationException, PasswordRecoveryLockoutException;

}
