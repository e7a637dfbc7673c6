/*
 * Declares a phone-number converter that extracts a number's country code or area code and
 * rewrites it in international form (with or without a plus) or in E.164 form, the formatting
 * methods taking a caller-supplied default prefix.
 */
package com.mellano.ch.utils.convertor;

import com.mellano.ch.api.exception.CountryCodeNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.LocalAreaCodeNotFoundException;

public interface IPhoneNumberConverter {
	
	String getCountryCode(String number) throws IllegalArgumentValueException, CountryCodeNotFoundException;
	Long getAreaCode(String number) throws CountryCodeNotFoundException, LocalAreaCodeNotFoundException, IllegalArgumentValueException;
	String getInternationalNumber(String number, String gsmDefaultPrefix) throws CountryCodeNotFoundException;
	String getInternationalNumberWithoutPlus(String number, String gsmDefaultPrefix) throws CountryCodeNotFoundException;
	String getE164Number(String number, String gsmDefaultPrefix) throws CountryCodeNotFoundException;
	
}
