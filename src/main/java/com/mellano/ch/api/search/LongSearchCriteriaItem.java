/*
 * Criterion pairing a LongField with a single long value, returned boxed through
 * IValueSearchCriteriaItem of Long.
 */
package com.mellano.ch.api.search;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

public class LongSearchCriteriaItem<E> extends AbstractSearchCriteriaItem<E> implements IValueSearchCriteriaItem<Long> {
	private static final long serialVersionUID = 1L;
	/**
	 * Jackson writes this value as a JSON string, so 42 is emitted as "42".
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	private long value;

	public LongSearchCriteriaItem(LongField<E> field, long value) {
		super(field);
		this.value = value;
	}

	/**
	 * Leaves value at 0 until setValue is called.
	 */
	public LongSearchCriteriaItem() {
		super();
	}

	@Override
	public Long getValue() {
		return value;
	}

	/**
	 * Unboxes into the primitive field, so passing null throws NullPointerException.
	 */
	public void setValue(Long value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "LongSearchCriteriaItem [value=" + value + ", field=" + getField() + ", nullable=" + isNullable() + "]";
	}
}
