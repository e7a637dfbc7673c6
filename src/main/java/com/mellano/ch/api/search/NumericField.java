/*
 * Field type between SearchableField and LongField; NumericRangeSearchCriteriaItem accepts only
 * this type, keeping other field kinds out of numeric ranges.
 */
package com.mellano.ch.api.search;

public class NumericField<E> extends SearchableField<E> {

	private static final long serialVersionUID = 1L;

	public NumericField() {
		super();
	}

	public NumericField(Class<E> entityType, String name) {
		super(entityType, name);
	}

	public NumericField(Class<E> entityType, String name, String documentFieldName) {
		super(entityType, name, documentFieldName);
	}

}
