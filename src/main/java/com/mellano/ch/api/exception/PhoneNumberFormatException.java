/*
 * Reports a malformed phone number under the PHONE_NUMBER_FORMAT_IS_WRONG fault code, annotated
 * both as a JAXB root element and as a web service fault.
 */
package com.mellano.ch.api.exception;

import java.text.MessageFormat;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.ws.WebFault;

@XmlRootElement
@WebFault
public class PhoneNumberFormatException extends CHException {
	private static final String MSG = "Phone number: {0} has invalid format";
	private static final long serialVersionUID = 1L;

	public PhoneNumberFormatException() {
		super(CHFaults.PHONE_NUMBER_FORMAT_IS_WRONG);
	}

	public PhoneNumberFormatException(String message) {
		super(CHFaults.PHONE_NUMBER_FORMAT_IS_WRONG, message);
	}

	// the message argument is not used; the text is built from the phone number
	public PhoneNumberFormatException(String message, String phoneNUmber) {
		// For example, "12ab" yields "Phone number: 12ab has invalid format", and a null number
		// prints as null.
		super(CHFaults.PHONE_NUMBER_FORMAT_IS_WRONG, MessageFormat.format(MSG, phoneNUmber));
	}
}
