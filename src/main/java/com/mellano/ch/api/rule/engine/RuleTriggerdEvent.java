package com.mellano.ch.api.rule.engine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Payload information returned from a triggered patient rule
 */
@XmlRootElement
public class RuleTriggerdEvent implements Serializable {

	private static final long serialVersionUID = 7146880932205501649L;

	/**
	 * Starts as an empty list, so callers can iterate without a null check unless setSource is
	 * given null.
	 */
	private List<RuleValueContainer> source = new ArrayList<>();

	/**
	 * @return a list of values associated with the triggered rule. Each value
	 *         represents an action as defined in this rule meant to be
	 *         performed as a result of the triggered rule
	 */
	public List<RuleValueContainer> getSource() {
		return source;
	}

	/**
	 * Set returned values from a triggered rule
	 *
	 */
	public void setSource(List<RuleValueContainer> source) {
		// Stores the list reference that is passed in.
		this.source = source;
	}

	@Override
	public String toString() {
		return "RuleTriggerdEvent [source=" + source + "]";
	}

}
