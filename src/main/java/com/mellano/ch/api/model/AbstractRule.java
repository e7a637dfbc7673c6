/*
 * Holds the fields every alert rule shares and defines value equality over all of them. The
 * constructors chain: the one taking an id calls the five-argument one, which calls the type-only
 * one, and each sets its own fields after that call returns. Measurement types start as an empty
 * set and change only through addMeasurementType. Actions and product types keep the very lists
 * passed in, so later changes a caller makes to those lists show through in the rule.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.MeasurementType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Base of the alert rules: id, type, name, description, the actions taken when the rule fires,
 * the product types it applies to and the measurement types its conditions read.
 */
public abstract class AbstractRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long ruleId;
	private RuleType ruleType;
	private String ruleName;
	private String ruleDescription;
	private List<Action> actions;
	private List<String> productTypes;
	/**
	 * Set at declaration, so every constructor path starts with a non-null, empty set.
	 */
	private Set<MeasurementType> measurementTypes = new HashSet<MeasurementType>();

	public AbstractRule(RuleType ruleType) {
		this.ruleType = ruleType;
	}

	public AbstractRule(RuleType ruleType, String ruleName, String ruleDescription, List<Action> actions,
			List<String> productTypes) {
		this(ruleType);
		this.ruleName = ruleName;
		this.ruleDescription = ruleDescription;
		this.actions = actions;
		this.productTypes = productTypes;
	}

	public AbstractRule(Long ruleId, RuleType ruleType, String ruleName, String ruleDescription, List<Action> actions,
			List<String> productTypes) {
		this(ruleType, ruleName, ruleDescription, actions, productTypes);
		this.ruleId = ruleId;
	}

	/**
	 * Registers a measurement type read by the rule's conditions; repeats are kept once.
	 */
	public void addMeasurementType(MeasurementType measurementType) {
		measurementTypes.add(measurementType);
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares, so equal rules hash alike; the two
		// must change together.
		return Objects.hash(ruleId, ruleType, ruleName, ruleDescription, actions, productTypes, measurementTypes);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Needs an exact class match, so instances of two different subclasses with identical
		// fields are never equal.
		if (obj == null || getClass() != obj.getClass())
			return false;
		AbstractRule other = (AbstractRule) obj;
		// ruleType is compared with ==, the rest null-safely; lists must hold equal elements in
		// the same order, while the set ignores order.
		return Objects.equals(ruleId, other.ruleId) && ruleType == other.ruleType
				&& Objects.equals(ruleName, other.ruleName) && Objects.equals(ruleDescription, other.ruleDescription)
				&& Objects.equals(actions, other.actions) && Objects.equals(productTypes, other.productTypes)
				&& Objects.equals(measurementTypes, other.measurementTypes);
	}

	@Override
	public String toString() {
		return "AbstractRule [ruleId=" + ruleId + ", ruleType=" + ruleType + ", ruleName=" + ruleName
				+ ", ruleDescription=" + ruleDescription + ", actions=" + actions + ", productTypes=" + productTypes
				+ ", measurementTypes=" + measurementTypes + "]";
	}
}
