/*
 * Narrows NumericField to long-valued fields; all three constructors forward unchanged, the third
 * adding a document field name.
 */
package com.mellano.ch.api.search;

public class LongField<E> extends NumericField<E> {

	private static final long serialVersionUID = 1L;

	public LongField() {
		super();
	}

	public LongField(Class<E> entityType, String name) {
		super(entityType, name);
	}

	public LongField(Class<E> entityType, String name, String documentFieldName) {
		super(entityType, name, documentFieldName);
	}

}
