/*
 * Declares adding, updating, removing and listing rule templates for offers and products, plus a
 * per-user time-zone update. Ids here are boxed Long values rather than Id.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.model.AbstractRule;

import java.util.Set;

public interface IRuleManager {

	void addRule(Long siteOfferId, Long offerId, AbstractRule abstractRule)
			throws MissingMandatoryParameterException;

	void updateRule(AbstractRule rule)
			throws MissingMandatoryParameterException, IllegalArgumentValueException;

	void removeRule(Long ruleId)
			throws MissingMandatoryParameterException, IllegalArgumentValueException;

	/**
	 * Overload of removeRule that takes the rule object instead of its Long id; both declare the
	 * same two exceptions.
	 */
	void removeRule(AbstractRule rule)
			throws MissingMandatoryParameterException, IllegalArgumentValueException;

	Set<AbstractRule> getRuleTemplatesByOfferId(Long offerId)
			throws MissingMandatoryParameterException;
    
    Set<AbstractRule> getRuleTemplatesByProductId(Set<Long> productIds)
			throws MissingMandatoryParameterException;  
    
	
    void updateRulesAccordingUserTimeZone(Long userId);

}
