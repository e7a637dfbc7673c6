/*
 * Field type for values of any kind; it extends SearchableField directly, so it is not accepted
 * where a NumericField is required.
 */
package com.mellano.ch.api.search;

public class ObjectField<E> extends SearchableField<E> {

	private static final long serialVersionUID = -3754992169246446594L;

	public ObjectField() {
		super();
	}

	public ObjectField(Class<E> entityType, String name) {
		super(entityType, name);
	}

	public ObjectField(Class<E> entityType, String name, String documentFieldName) {
		super(entityType, name, documentFieldName);
	}

}
