/*
 * Accepts a value only if it contains at least one character matched by the regex \d, which by
 * default means an ASCII digit 0 to 9.
 */
package com.mellano.ch.utils.password.strategies;

public class ContainsDigit implements Strategy {

	@Override
	public boolean execute(String value) {
		return value.matches(".*\\d.*");
	}

}
