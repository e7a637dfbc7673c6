/*
 * Extends Offer with a questionnaire and a list of product rule templates, and gathers the rules
 * held by those templates into one flat list. JAXB writes the templates as a productRuleTemplates
 * element with one productRuleTemplate child per entry. getListOfAllHCPRules reads the same list
 * that setProductRuleTemplates stored, so a change to the templates shows up on the next call.
 */
package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.AbstractRule;
import com.mellano.ch.api.model.Offer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class HealthProgram extends Offer {

	private static final long serialVersionUID = 6576958448745068616L;
	
	private Questionnaire questionnaire;
	private List<HealthProductRules> productRuleTemplates;

	public Questionnaire getQuestionnaire() {
		return questionnaire;
	}

	public void setQuestionnaire(Questionnaire questionnaire) {
		this.questionnaire = questionnaire;
	}

	/**
	 * The wrapper groups all entries under one productRuleTemplates element instead of repeating
	 * them at the top level.
	 */
	@XmlElementWrapper(name = "productRuleTemplates")
	@XmlElements({ @XmlElement(name = "productRuleTemplate", type = HealthProductRules.class) })
	public List<HealthProductRules> getProductRuleTemplates() {
		return productRuleTemplates;
	}

	public void setProductRuleTemplates(List<HealthProductRules> ruleTemplates) {
		this.productRuleTemplates = ruleTemplates;
	}

	/**
	 * Builds a new list on each call by appending every template's rules in template order,
	 * keeping duplicates. A null template list, or a template whose rules are null or empty, adds
	 * nothing, so the result is never null. For example, templates holding [a, b] and [c] give [a,
	 * b, c].
	 */
	public List<AbstractRule> getListOfAllHCPRules() {
		
		List<AbstractRule> rules = new ArrayList<>();
		
		if (this.productRuleTemplates != null) {
			
			for (HealthProductRules nextProdRule : this.productRuleTemplates) {
					
				if (nextProdRule.getRules() != null && !nextProdRule.getRules().isEmpty())
					rules.addAll(nextProdRule.getRules());
			}
		}
		
		return rules;
	}

	@Override
	public String toString() {
		return "HealthProgram [questionnaire=" + questionnaire + ", productRuleTemplates=" + productRuleTemplates
				+ ", " + super.toString() + "]";
	}
}
