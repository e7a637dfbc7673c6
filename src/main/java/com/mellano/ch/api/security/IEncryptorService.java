package com.mellano.ch.api.security;

/**
 * Encryptor and decryptor of tokens.
 */
public interface IEncryptorService {

	/**
	 * @param encodedToken
	 * @return the decrypted object
	 */
	Token decryptToken(String encodedToken);

	/**
	 * Decrypts the token and returns it as a UserSiteToken.
	 */
	UserSiteToken decryptAsUserSiteToken(String encodedToken);

	String encryptToken(Token token);

}
