/*
 * Single-method contract shared by the password rules: execute returns true when the value
 * satisfies the rule, so validators can combine rules without knowing their concrete types.
 */
package com.mellano.ch.utils.password.strategies;

public interface Strategy {
	public boolean execute(String value);

}
