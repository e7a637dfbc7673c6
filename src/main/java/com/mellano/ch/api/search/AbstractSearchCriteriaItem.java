package com.mellano.ch.api.search;

import java.io.Serializable;

/**
 * Base of the search criteria items: the field searched on, whether the field may also be null
 * and whether it is searched like or equal to the value.
 *
 * @param <E>
 *            the type of the searchable entity.
 */
public abstract class AbstractSearchCriteriaItem<E> implements Serializable {

	private static final long serialVersionUID = 1L;

	private SearchableField<E> field;

	private boolean nullable = false;

	private boolean searchLikeOrEqual = false;

	public AbstractSearchCriteriaItem() {
	}

	public AbstractSearchCriteriaItem(SearchableField<E> field) {
		this.field = field;
	}

	public SearchableField<E> getField() {
		return field;
	}

	public void setField(SearchableField<E> field) {
		this.field = field;
	}

	public boolean isNullable() {
		return nullable;
	}

	public boolean isSearchLikeOrEqual() {
		return searchLikeOrEqual;
	}

	public void setSearchLikeOrEqual(boolean searchLikeOrEqual) {
		this.searchLikeOrEqual = searchLikeOrEqual;
	}

	@Override
	public String toString() {
		return "AbstractSearchCriteriaItem [field=" + field + ", nullable=" + nullable + ", searchLikeOrEqual="
				+ searchLikeOrEqual + "]";
	}
}
