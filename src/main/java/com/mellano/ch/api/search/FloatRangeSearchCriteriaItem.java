package com.mellano.ch.api.search;

/**
 * A search criteria item which searches float fields.
 */
public class FloatRangeSearchCriteriaItem<E> extends NumericRangeSearchCriteriaItem<Float,E> {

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
	public FloatRangeSearchCriteriaItem(FloatField<E> field,Float from,Float to) {
		super(field, from, to);
		this.from = from;
		this.to = to;
	}
	
	
	/**
	 * Empty CTOR
	 */
	public FloatRangeSearchCriteriaItem() {
		
	}

	
	/**
	 * A method to get the from value.
	 */
	@Override
	public Float getFrom() {
		// The cast holds while only Float values reach from through this class's constructor and
		// setters.
		return from;
	}

	/**
	 * A method to set the from value.
	 */
	@Override
	public void setFrom(Float fromValue) {
		this.from = fromValue;
	}

	/**
	 * A method to get the to value.
	 */
	@Override
	public Float getTo() {
		return to;
	}

	/**
	 * A method to set the to value.
	 */
	@Override
	public void setTo(Float toValue) {
		this.to = toValue;
	}

}
