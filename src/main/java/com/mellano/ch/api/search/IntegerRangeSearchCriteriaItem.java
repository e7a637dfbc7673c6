package com.mellano.ch.api.search;

/**
 * A search criteria item which searches Integer fields.
 */
public class IntegerRangeSearchCriteriaItem<E> extends NumericRangeSearchCriteriaItem<Integer,E> {

	/**
	 * Serial version 1L; changing it breaks deserialization of serialized items.
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * The main CTOR to create the search criteria.
	 * @param field the field to search on.
	 * @param from low range value.
	 * @param to high range value.
	 */
	public IntegerRangeSearchCriteriaItem(IntegerField<E> field,Integer from,Integer to) {
		super(field, from, to);
		this.from = from;
		this.to = to;
		
	}
	
	
	/**
	 * Empty CTOR
	 */
	public IntegerRangeSearchCriteriaItem() {
		
	}

	/**
	 * Getter for the from value.
	 */
	@Override
	public Integer getFrom() {
		// The cast holds while only Integer values reach from through this class's constructor and
		// setters.
		return from;
	}

	/**
	 * Setter for the from value.
	 */
	@Override
	public void setFrom(Integer fromValue) {
		this.from = fromValue;
	}

	/**
	 * Getter for the to value.
	 */
	@Override
	public Integer getTo() {
		return to;
	}

	/**
	 * Setter for the to value.
	 */
	@Override
	public void setTo(Integer toValue) {
		this.to = toValue;
	}

}
