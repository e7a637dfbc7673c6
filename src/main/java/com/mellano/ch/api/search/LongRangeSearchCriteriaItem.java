/*
 * Range criterion over a LongField with Long bounds, implementing the abstract accessors of
 * NumericRangeSearchCriteriaItem against the inherited from and to fields.
 */
package com.mellano.ch.api.search;

public class LongRangeSearchCriteriaItem<E> extends NumericRangeSearchCriteriaItem<Long,E> {
    private static final long serialVersionUID = -94092669823458968L;
	
    public LongRangeSearchCriteriaItem() {
		super();
	}

	/**
	 * Accepting only LongField keeps the field and its Long bounds of matching type.
	 */
	public LongRangeSearchCriteriaItem(LongField<E> field, Long from, Long to) {
		super(field, from, to);
		this.from = from;
		this.to = to;
	}

	public Long getFrom() {
		return this.from;
	}

	public void setFrom(Long from) {
		this.from = from;
	}

	public Long getTo() {
		return this.to;
	}

	public void setTo(Long to) {
		this.to = to;
	}

    @Override
	public String toString() {
		return "LongRangeSearchCriteriaItem [" + super.toString() + "]";
	}
}
