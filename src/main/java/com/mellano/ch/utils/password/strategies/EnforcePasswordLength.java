/*
 * Accepts values from 8 to 63 characters long. The minimum is inclusive but the maximum is
 * exclusive, so a 64-character value fails.
 */
package com.mellano.ch.utils.password.strategies;

public class EnforcePasswordLength implements Strategy {
	private static final int MAX_LENGTH = 64;
	private static final int MIN_LENGTH = 8;

	@Override
	public boolean execute(String value) {
		return (MAX_LENGTH > value.length() && value.length() >= MIN_LENGTH);
	}

}
