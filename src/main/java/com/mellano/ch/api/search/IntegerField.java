package com.mellano.ch.api.search;

/**
 * A SearchableField class. It refers to Integers as a numeric value.
 */
public class IntegerField<E> extends NumericField<E> {

	/**
	 * Serial version 1L; changing it breaks deserialization of serialized fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Empty CTOR
	 */
	public IntegerField() {
		
	}
	
	/**
	 * Constructor for an Integer field.
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field.
	 */
	public IntegerField(Class<E> entityType, String name) {
		super(entityType, name);
	}
	
	/**
	 * Constructor for an Integer field with the name of the field in the search index document.
	 * @param entityType
	 * @param name
	 * @param documentFieldName
	 */
	public IntegerField(Class<E> entityType, String name, String documentFieldName) {
		// For an index document that stores the number under a name different from name.
		super(entityType, name, documentFieldName);
	}
}
