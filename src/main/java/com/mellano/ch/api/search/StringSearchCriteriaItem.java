/*
 * Holds one string condition of a search: the value, how it is matched and whether case is
 * ignored, tied to a field through the base class. The two-argument constructor seeds the matching
 * option and case flag from the field's default, and the four-argument one runs it first and then
 * overwrites both. A null matching option is resolved only when read, so getMatchingOption follows
 * whatever field is set at that moment.
 */
package com.mellano.ch.api.search;

public class StringSearchCriteriaItem<E> extends AbstractSearchCriteriaItem<E> implements IValueSearchCriteriaItem<String>{

	private static final long serialVersionUID = 1L;

	private boolean ignoreCase;
	
	private String value;
	
	/**
	 * if null -> use the field default
	 */
	private StringMatchingOption matchingOption;

	public StringSearchCriteriaItem() {
		super();
		this.ignoreCase = false;
	}

	public StringSearchCriteriaItem(StringField<E> field, String value) {
		super(field);
		this.value = value;
		matchingOption = field.getDefaultMatchingOption();
		ignoreCase = matchingOption.isIgnoreCase();
	}
	
	/**
	 * A null matchingOption is accepted here; the stored option stays null and getMatchingOption
	 * then falls back to the field default.
	 */
	public StringSearchCriteriaItem(StringField<E> field, String value, StringMatchingOption matchingOption, boolean ignoreCase) {
		this(field, value);
		this.matchingOption = matchingOption;
		this.ignoreCase = ignoreCase;
	}

	@Override
	public void setField(SearchableField<E> field) {
		super.setField(field);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public SearchableField<E> getField() {
		return super.getField();
	}

	@Override
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public void setMatchingOption(StringMatchingOption matchingOption) {
		this.matchingOption = matchingOption;
	}
	
	/**
	 * 
	 * @return the item matching option or if it is null, the field's default matching option (CONTAINS when there is no field)
	 */
	public StringMatchingOption getMatchingOption() {
		return matchingOption == null ? (getField() == null ? StringMatchingOption.CONTAINS : ((StringField<E>)getField()).getDefaultMatchingOption()) : matchingOption;
	}

	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}
	
	public boolean isIgnoreCase() {
		return ignoreCase;
	}
	
	@Override
	public String toString() {
		// Prints the stored matching option, which may be null, not the value resolved by
		// getMatchingOption.
		return "StringSearchCriteriaItem [value=" + value + ", matchingOption=" + matchingOption
				+ (ignoreCase ? ", ignoreCase" : "") + (isNullable() ? ", nullable" : "") + ", searchLikeOrEqual="
				+ isSearchLikeOrEqual() + ", field=" + getField() + "]";
	}
	
}
