package com.mellano.ch.api.search;

/**
 * A class representing a field with Enum objects. A class which extends the SearchableField abstract class
 * @param <E>
 */
public class EnumField<E> extends SearchableField<E> {

	/**
	 * Fixed serial version; changing it breaks deserialization of stored EnumField instances.
	 */
	private static final long serialVersionUID = -3754992169246446594L;

	/**
	 * Empty CTOR
	 */
	public EnumField() {
		
	}

	/**
	 * Constructor for a EnumField.
	 * 
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field
	 */
	public EnumField(Class<E> entityType, String name) {
		super(entityType, name);
	}
	
	
	/**
	 * Constructor for an EnumField with the name of the field in the search index document.
	 * @param entityType
	 * @param name
	 * @param documentFieldName
	 */
	public EnumField(Class<E> entityType, String name, String documentFieldName) {
		// For an index document that stores the enum under a name different from name.
		super(entityType, name, documentFieldName);
	}
}
