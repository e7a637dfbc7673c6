package com.mellano.ch.api.model.health;

import com.mellano.ch.api.model.AbstractRule;

import java.io.Serializable;
import java.util.List;

/**
 * The rules a health program applies to one product.
 */
public class HealthProductRules implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AbstractRule> rules;

	public List<AbstractRule> getRules() {
		return rules;
	}
}
