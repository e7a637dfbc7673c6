package com.mellano.ch.api.search;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

/**
 * A search criteria item which searches Integer fields.
 * @param <E>
 */
public class IntegerSearchCriteriaItem<E>  extends AbstractSearchCriteriaItem<E> implements IValueSearchCriteriaItem<Integer>{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Jackson writes the int through toString, so the JSON carries e.g. "42" as a string.
	 */
	@JsonSerialize(using=ToStringSerializer.class)
	private int value;

	/**
	 * A CTOR to set an integer field and a search value.
	 * @param field
	 * @param value
	 */
	public IntegerSearchCriteriaItem(IntegerField<E> field, int  value) {
		super(field);
		this.value = value;
	}
	
	
	/**
	 * An empty CTOR
	 */
	public IntegerSearchCriteriaItem() {
		
	}

	/**
	 * Getter for the value.
	 */
	@Override
	public Integer getValue() {
		// Never null; an item built with the empty constructor reports 0.
		return value;
	}

	/**
	 * Setter for the value.
	 */
	public void setValue(Integer value) {
		// The argument must not be null; unboxing it into the primitive field throws
		// NullPointerException.
		this.value = value;
	}
	
	/**
	 * Creates a string from all of the instance fields.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("IntegerSearchCriteriaItem [");
		builder.append("value=");
		builder.append(value);
		builder.append(", field=");
		builder.append(getField());
		builder.append(", nullable=");
		builder.append(isNullable());
		builder.append("]");
		return builder.toString();
	}

	
}
