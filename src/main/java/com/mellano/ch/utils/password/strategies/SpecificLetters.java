/*
 * Accepts a value only if the regex given at construction matches the whole string, because
 * String.matches anchors at both ends. A pattern such as "[a-z]" therefore accepts only one-letter
 * values.
 */
package com.mellano.ch.utils.password.strategies;

public class SpecificLetters implements Strategy {
	String regex;

	public SpecificLetters(String regex) {
		this.regex = regex;
	}

	@Override
	public boolean execute(String value) {
		boolean isMatch = false;
		isMatch = value.matches(this.regex);
		return isMatch;
	}

}
