/*
 * Checks a password against an ordered list of rule strategies and accepts it only when every rule
 * returns true. The first failing rule ends the check, and the result is logged at debug level.
 */
package com.mellano.ch.utils.password;

import com.mellano.ch.utils.password.strategies.Strategy;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PasswordValidator {
	private static final Logger logger = LoggerFactory.getLogger(PasswordValidator.class);

	protected Vector<Strategy> strategies;

	public PasswordValidator(Vector<Strategy> strategies) {
		this.strategies = strategies;
	}

	/**
	 * An empty list accepts any value, because the loop never runs.
	 */
	public boolean validate(String value) {
		for (Strategy strategy : this.strategies) {
			if (!strategy.execute(value)) {
				logger.debug("PasswordValidator validate = false");
				return false;
			}
		}
		logger.debug("PasswordValidator validate = true");
		return true;
	}
}
