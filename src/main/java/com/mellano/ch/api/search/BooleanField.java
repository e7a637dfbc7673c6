package com.mellano.ch.api.search;

/**
 * A class representing Boolean fields. A class which extends the SearchableField abstract class
 * @param <E>
 */
public class BooleanField<E> extends SearchableField<E> {


	/**
	 * Fixed serial version; changing it breaks deserialization of previously serialized
	 * BooleanField instances.
	 */
	private static final long serialVersionUID = -7525809947428564655L;

	/**
	 * Empty CTOR
	 */
	public BooleanField() {
		
	}
	
	/**
	 * Constructor for a BooleanField.
	 * 
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field
	 */
	public BooleanField(Class<E> entityType, String name) {
		super(entityType, name);
	}
	
	/**
	 * Constructor for a BooleanField.
	 * 
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field
	 * @param documentFieldName The actual name of the field in the elastic search index.
	 */
	public BooleanField(Class<E> entityType, String name, String documentFieldName) {
		// For an index document that stores the value under a name different from the logical
		// name.
		super(entityType, name, documentFieldName);
	}

}
