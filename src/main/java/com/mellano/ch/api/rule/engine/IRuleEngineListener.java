package com.mellano.ch.api.rule.engine;

/**
 * Listener notified of triggered rules.
 */
public interface IRuleEngineListener {

	/**
	 * The method to invoke by a rule engine implementation to notify the
	 * listeners of the triggered rule
	 * 
	 * @param event
	 *            the triggered event
	 */
	public void ruleTriggered(RuleTriggerdEvent event);

}
