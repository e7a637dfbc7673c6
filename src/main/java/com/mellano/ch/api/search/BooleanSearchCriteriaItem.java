package com.mellano.ch.api.search;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

/**
 * A search criteria item which searches Boolean fields.
 * @param <E>
 */
public class BooleanSearchCriteriaItem<E>  extends AbstractSearchCriteriaItem<E> implements IValueSearchCriteriaItem<Boolean>{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Jackson writes the boolean through toString, so the JSON carries the string "true" or
	 * "false" rather than a JSON boolean.
	 */
	@JsonSerialize(using=ToStringSerializer.class)
	private boolean value;

	/**
	 * Empty CTOR
	 */
	public BooleanSearchCriteriaItem() {
		
	}
	
	
	/**
	 * A CTOR which sets a boolean field and searched value.
	 * @param field
	 * @param value
	 */
	public BooleanSearchCriteriaItem(BooleanField<E> field, boolean value) {
		super(field);
		this.value = value;
	}

	/**
	 * This method sets a boolean field.
	 * @param field a boolean field.
	 */
	@Override
	public void setField(SearchableField<E> field) {
		super.setField(field);
	}

	/**
	 * Getter for the field.
	 */
	@Override
	public SearchableField<E> getField() {
		return super.getField();
	}

	/**
	 * Getter for the value.
	 */
	@Override
	public Boolean getValue() {
		// Never null: an item built with the empty constructor reports false.
		return value;
	}

	/**
	 * Setter for the value.
	 */
	public void setValue(Boolean value) {
		// The argument must not be null; unboxing a null Boolean into the primitive field throws
		// NullPointerException.
		this.value = value;
	}
	
	/**
	 * Creates a string from all of the instance fields.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BooleanSearchCriteriaItem [");
		builder.append("value=");
		builder.append(value);
		builder.append(", field=");
		builder.append(getField());
		builder.append(", searchLikeOrEqual=");
		builder.append(isSearchLikeOrEqual());
		builder.append(", nullable=");
		builder.append(isNullable());
		builder.append("]");
		return builder.toString();
	}
	
}
