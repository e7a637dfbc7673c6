package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.AuthenticationException;
import com.mellano.ch.api.exception.PasswordRecoveryLockoutException;
import com.mellano.ch.api.model.AuthDetails;
import com.mellano.ch.api.model.IvrAuthenticationParams;
import com.mellano.ch.api.model.OAuth2AuthenticationParams;
import com.mellano.ch.api.model.RegistrationConfirmationResult;
import com.mellano.ch.api.model.UserSite;

import java.util.Map;

/**
 * The <code>IAuthenticationManager</code> provides authentication methods
 */
public interface IAuthenticationManager {

	/**
	 * Authenticates a user with the given credentials
	 * 
	 * @param username
	 * @param password
	 * @param rememberMe
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(String username, String password, boolean rememberMe) 
			throws AuthenticationException;

	/**
	 * Authenticates a user with the given credentials
	 * 
	 * @param username
	 * @param password
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(String username, String password) 
			throws AuthenticationException;

	/**
	 * Authenticates the Gateway installer
	 * 
	 * @param username
	 * @param password
	 * @param siteSerialNumber
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticateInstaller(String username, String password, String siteSerialNumber)
			throws AuthenticationException;
		
	/**
	 * Authenticates a user based on his confirmation code
	 * 
	 * @param regConfirmationResult
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(RegistrationConfirmationResult regConfirmationResult) 
			throws AuthenticationException;

	/**
	 * Authenticates a user based on his IVR subscriber login details
	 * 
	 * @param ivrAuthenticationParams
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(IvrAuthenticationParams ivrAuthenticationParams)
			throws AuthenticationException;

	/**
	 * Authenticates a user based on his user site
	 * 
	 * @param userSite
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(UserSite userSite)
			throws AuthenticationException;

	/**
	 * Authenticate a User based on his OAuth2 details
	 * @param oAuth2AuthenticationParams
	 *
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(OAuth2AuthenticationParams oAuth2AuthenticationParams)
			throws AuthenticationException;

	/**
	 * Authenticate a user based on the jwt token
	 * @param token jwt token
	 * @return AuthDetails
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(String token) throws AuthenticationException;
	/**
	 * Authenticate a Subscriber based on his username and parameters.
	 * 
	 * @param username
	 * @param parameters
	 * 
	 * @return AuthDetails
	 * @throws PasswordRecoveryLockoutException 
	 * @throws AuthenticationException
	 */
	public AuthDetails authenticate(String username, Map<String, String> parameters) 
			throws AuthenticationException, PasswordRecoveryLockoutException;

}
