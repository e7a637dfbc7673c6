package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.SmsFailureException;

/**
 * Delivery errors surface as the checked SmsFailureException; sendSms returns nothing.
 */
public interface ISmsManager {

	/**
	 * 
	 * @param phoneNumber
	 * @param message
	 * @throws SmsFailureException
	 * 			In case of delivery errors
	 */
	void sendSms(String phoneNumber, String message) throws SmsFailureException;
}
