package com.mellano.ch.api.search;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

/**
 * A search criteria item which searches float fields.
 */
public class FloatSearchCriteriaItem<E>  extends AbstractSearchCriteriaItem<E> implements IValueSearchCriteriaItem<Double>{
	
	private static final long serialVersionUID = -4653446933946354009L;
	
	/**
	 * Despite the class name the value is a double; Jackson writes it through toString as a
	 * string, e.g. 2.5 becomes "2.5".
	 */
	@JsonSerialize(using=ToStringSerializer.class)
	private double value;

	/**
	 * A CTOR which sets a float field and searched value.
	 * @param field
	 * @param value
	 */
	public FloatSearchCriteriaItem(FloatField<E> field, double value) {
		super(field);
		this.value = value;
	}
	
	/**
	 * Empty CTOR
	 */
	public FloatSearchCriteriaItem() {
		
	}

	/**
	 * Getter for the value.
	 */
	@Override
	public Double getValue() {
		return value;
	}

	/**
	 * Setter for the value.
	 */
	public void setValue(Double value) {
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
		builder.append("FloatSearchCriteriaItem [");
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
