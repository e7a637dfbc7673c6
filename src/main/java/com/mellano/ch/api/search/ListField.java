package com.mellano.ch.api.search;

/**
 * A class which represent a list of fields.
 * For the purpose of indexing in elastic search, the field names in the document in the index are the same as in the list.
 * The items in the list should be from the same type of SearchableField subclass which is stored in the targetField.
 */
public class ListField<E> extends SearchableField<E>{


	/**
	 * Fixed serial version; changing it breaks deserialization of stored instances.
	 */
	private static final long serialVersionUID = 6733175900792871298L;
	
	/**
	 * Null when built with the two-argument constructor; ListSearchCriteriaItem.setList then sets
	 * every item's field to null.
	 */
	protected SearchableField<E> targetField;
	
	/**
	 * Empty CTOR
	 */
	public ListField() {
		
	}
	
	
	/**
	 * Constructor for a ListField.
	 * 
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field
	 */
	public ListField(Class<E> entityType, String name) {
		super(entityType, name);
	}

	
	/**
	 * Constructor for a ListField.
	 * 
	 * @param entityType
	 *            class of the entity that this field belongs to.
	 * @param name
	 *            the name of the field
	 * @param targetField  The SearchableField which contain the type of the field items in the list.
	 */
	public ListField(Class<E> entityType, String name,SearchableField<E> targetField) {
		// Unlike the other field types, no constructor here takes a document field name.
		super(entityType, name);
		this.targetField = targetField;
	}

	/**
	 * The SearchableField which contains the type of the field items in the list.
	 * @return the target field.
	 */
	public SearchableField<E> getTargetField() {
		return targetField;
	}
    
  

}
