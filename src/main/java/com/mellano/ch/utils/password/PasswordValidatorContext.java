/*
 * Holds one rule strategy chosen at construction and passes each value to it, returning that
 * rule's verdict unchanged.
 */
package com.mellano.ch.utils.password;

import com.mellano.ch.utils.password.strategies.Strategy;

public class PasswordValidatorContext {
	private Strategy strategy;

	public PasswordValidatorContext(Strategy strategy) {
		this.strategy = strategy;

	}

	public boolean executeStrategy(String value) {
		return strategy.execute(value);
	}

}
