/*
 * Accepts a value only if it has both an upper-case and a lower-case letter, which it detects by
 * whether case conversion changes the string.
 */
package com.mellano.ch.utils.password.strategies;

public class CaseLeter implements Strategy {

	@Override
	public boolean execute(String value) {
		boolean isMatch = true;
		// Example: "Ab1" differs from both "ab1" and "AB1", so both flags are true. "ab1" equals
		// its lower-case form and fails, and "123" fails both tests.
		boolean isOneUpperCase = !value.equals(value.toLowerCase());
		boolean isOneLowerCase = !value.equals(value.toUpperCase());
		if (!isOneLowerCase || (!isOneUpperCase)) {
			isMatch = false;
		}
		return isMatch;
	}

}
