/*
 * Holds an opaque data string with an expiry instant in epoch milliseconds and converts it to and
 * from the text form "validUntil-data". Validity compares the expiry with the current system
 * clock, so a token becomes expired once the clock reaches validUntil.
 */
package com.mellano.ch.api.security;

import java.io.Serializable;

public class Token implements Serializable {

	private static final String SEPARATOR = "-";
	private String data;
	private long validUntil;

	private static final long serialVersionUID = 1L;
	
	public Token() {
	}

	public Token(String data, long validUntil) {
		this.data = data;
		this.validUntil = validUntil;
	}

	public String getData() {
		return data;
	}

	public long getValidUntil() {
		return validUntil;
	}

	public boolean isValid() {
		return System.currentTimeMillis() < this.validUntil;
	}

	public boolean isExpired() {
		return !isValid();
	}

	public String encode() {
		// Null data is written as an empty string, so it decodes back as "" rather than null. For
		// example, Token("a-b", 5000) encodes to "5000-a-b".
		return this.validUntil + SEPARATOR + (this.data == null ? "" : this.data);
	}

	@Override
	public String toString() {
		return "Token [data=" + data + ", validUntil=" + validUntil + "]";
	}

	/**
	 * Splits at the first dash, so data may itself contain dashes: "5000-a-b" gives validUntil
	 * 5000 and data "a-b". Null or empty input returns null. A non-numeric prefix makes parseLong
	 * throw NumberFormatException.
	 */
	public static Token decode(String encoded) {
		Token result = null;
		if (encoded != null && !encoded.isEmpty()) {
			int indx = encoded.indexOf(SEPARATOR);
			if (indx < 0) {
				throw new IllegalArgumentException("Invalid encoded token data");
			}
			String validUntilString = encoded.substring(0, indx);
			String data = encoded.substring(indx + 1);
			long validUntil = Long.parseLong(validUntilString);
			result = new Token(data, validUntil);
		}
		return result;
	}
}
