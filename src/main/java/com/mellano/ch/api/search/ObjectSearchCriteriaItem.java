/*
 * Criterion pairing an ObjectField with an untyped value, returned as Object through
 * IValueSearchCriteriaItem.
 */
package com.mellano.ch.api.search;

public class ObjectSearchCriteriaItem<T> extends AbstractSearchCriteriaItem<T> implements IValueSearchCriteriaItem<Object> {
    private static final long serialVersionUID = 1L;

    private Object value;

    /**
     * Leaves value null until setValue is called.
     */
    public ObjectSearchCriteriaItem() {
	super();
    }

    public ObjectSearchCriteriaItem(ObjectField<T> field, Object value) {
	super(field);
	this.value = value;
    }

    /**
     * Accepts any SearchableField, so a field set here need not be an ObjectField even though the
     * constructor requires one.
     */
    public void setField(SearchableField<T> field) {
	super.setField(field);
    }

    public SearchableField<T> getField() {
	return super.getField();
    }

    @Override
    public Object getValue() {
	return value;
    }

    public void setValue(Object value) {
	this.value = value;
    }

    @Override
    public String toString() {
	return "ObjectSearchCriteriaItem [value=" + value + ", field=" + getField() + ", searchLikeOrEqual=" + isSearchLikeOrEqual() + ", nullable=" + isNullable()
		+ "]";
    }
}
