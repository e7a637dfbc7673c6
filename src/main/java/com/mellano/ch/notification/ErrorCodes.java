package com.mellano.ch.notification;

import java.io.Serializable;

/**
 * Plain int codes rather than an enum, so each value must stay unique by hand. 0 is NO_ERROR,
 * which is also the error code a new PushResult starts with.
 */
public class ErrorCodes implements Serializable
{
	private static final long	serialVersionUID	= -5422262306376297389L;

	/**
	 * Error code indicating the device token is missing.
	 */
	public static final int		MISSING_DEVICE_TOKEN	= 1;

	/**
	 * Error code indicating the device token is invalid.
	 */
	public static final int		INVALID_DEVICE_TOKEN	= 2;

	/**
	 * Error code indicating the device is not registered.
	 */
	public static final int		UNREGISTERED_DEVICE		= 3;

	/**
	 * Error code indicating the message payload is too big.
	 */
	public static final int		MESSAGE_TOO_BIG			= 4;

	/**
	 * Error code indicating the message is malformed.
	 */
	public static final int		MESSAGE_MALFORMED		= 5;

	/**
	 * Error code indicating an internal server error.
	 */
	public static final int		INTERNAL_SERVER_ERROR	= 6;

	/**
	 * Error code indicating the credentials could not be authenticated.
	 */
	public static final int		AUTHENTICATION_ERROR	= 7;

	/**
	 * Code 8 is the highest value in use, so the next new code should take 9.
	 */
	public static final int		ENVIRONMENT_TENANTID_NOT_EXIST	= 8;

	/**
	 * Error code indicating the message sent successfully.
	 */
	public static final int		NO_ERROR				= 0;
}
