/*
 * Holds a list of allowed string values, and the whole object is marked for localization. clone
 * makes a new instance with the same id and an empty list, then reset fills it from the source.
 * The clone therefore gets its own list instead of sharing the source's.
 */
package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.util.ArrayList;
import java.util.List;

@LocalizableEntity(localizeWholeObject = true)
public class ValidValuesFunctionality extends AbstractFunctionality {

	private static final long serialVersionUID = 7953311504136728606L;

	private List<String> validValues;

	@Override
	public Object clone() {
		ValidValuesFunctionality newValidValuesFunctionality = new ValidValuesFunctionality(getId());
		newValidValuesFunctionality.reset(this);

		return newValidValuesFunctionality;
	}

	@Override
	public void reset(Object other) {
		if (other instanceof ValidValuesFunctionality) {
			ValidValuesFunctionality otherFunction = (ValidValuesFunctionality) other;
			// Clearing first drops old entries, so a list holding [a, b] reset from [c] ends as
			// [c], not [a, b, c].
			this.validValues.clear();
			this.validValues.addAll(otherFunction.getValidValues());
		}
	}

	public ValidValuesFunctionality() {
		this.validValues = new ArrayList<String>();
	}

	public ValidValuesFunctionality(Id id) {
		super(id);
		this.validValues = new ArrayList<String>();
	}

	/**
	 * The caller's list is kept as is, not copied, so the caller's later edits show through
	 * getValidValues.
	 */
	public ValidValuesFunctionality(List<String> validValues) {
		this.validValues = validValues;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
	public List<String> getValidValues() {
		return this.validValues;
	}

	public void setValidValues(List<String> validValues) {
		this.validValues = validValues;
	}

	@Override
	public String toString() {
		return "ValidValuesFunctionality [validValues=" + validValues + ", " + super.toString() + "]";
	}

}
