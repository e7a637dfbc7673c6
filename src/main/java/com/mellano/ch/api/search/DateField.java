package com.mellano.ch.api.search;

/**
 * A field class to hold the name of a field and the class of the entity which holds it.
 * 
 * @param <E> the entity class.
 */
public class DateField<E> extends SearchableField<E> {

	/**
	 * Serial version 1L; changing it breaks deserialization of previously serialized fields.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Empty CTOR
	 */
	public DateField() {
		
	}


	/**
	 * Constructor for a DateField.
	 * 
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field
	 */
	public DateField(Class<E> entityType, String name) {
		super(entityType, name);
	}
	
	/**
	 * Constructor for a DateField with the name of the field in the search index document.
	 * @param entityType
	 * @param name
	 * @param documentFieldName
	 */
	public DateField(Class<E> entityType, String name, String documentFieldName) {
		// Use when the index document stores the date under a name different from name.
		super(entityType, name, documentFieldName);
	}
	


}
