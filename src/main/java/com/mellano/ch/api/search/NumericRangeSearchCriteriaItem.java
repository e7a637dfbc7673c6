/*
 * Abstract range criterion whose bounds must be Number subtypes and whose field must be a
 * NumericField.
 */
package com.mellano.ch.api.search;

public abstract class NumericRangeSearchCriteriaItem<T extends Number,E> extends RangeSearchCriteriaItem<T,E> {
	private static final long serialVersionUID = 2842237596156372710L;

    public NumericRangeSearchCriteriaItem(NumericField<E> field, T from, T to) {
		super(field, from, to);
		this.from = from;
		this.to = to;
	}

	public NumericRangeSearchCriteriaItem() {
		super();
	}

	/**
	 * Redeclaring the accessors abstract forces each subclass, such as
	 * LongRangeSearchCriteriaItem, to supply its own typed getters and setters.
	 */
	@Override
	public abstract T getFrom();

	@Override
	public abstract T getTo();
	
	@Override
	public abstract void setFrom(T from);

	@Override
	public abstract void setTo(T to);
}
