package com.mellano.ch.api.search;

import java.util.List;

/**
 * A search criteria item which searches on a list of values.
 */
public class ListSearchCriteriaItem<E>  extends AbstractSearchCriteriaItem<E> {
	

	private static final long serialVersionUID = -2362664250944397169L;
	
	/**
	 * OR unless setMatching changes it.
	 */
	private ListMatchingOption matching = ListMatchingOption.OR;
	
	protected List<AbstractSearchCriteriaItem<E>> list;


	/**
	 * Constructor for a search criteria with a list of search criteria items.
	 * @param field the field of the entity which contains the list values.
	 * @param list the list of values to search.
	 */
	public ListSearchCriteriaItem(ListField<E> field, List<AbstractSearchCriteriaItem<E>> list) {
		super(field);
		// Must follow super(field): setList reads this item's field to find the target field.
		setList(list);
	}
	
	/**
	 * Constructor used in creating subclasses of the ListSearchCriteriaItem .
	 * @param list the list of values to search.
	 */
	protected ListSearchCriteriaItem(List<AbstractSearchCriteriaItem<E>> list) {
		// Stores the list as given, without rebinding item fields and without setting this item's
		// field.
		this.list = list;

	}
	
	/**
	 * Getter for the matching option.
	 * @return the matching option.
	 */
	public ListMatchingOption getMatching() {
		return matching;
	}

	/**
	 * Setter for the matching option.
	 * @param matching the matching option.
	 */
	public void setMatching(ListMatchingOption matching) {
		this.matching = matching;
	}

	/**
	 * Getter for the list values for the field.
	 * @return the list values for the field.
	 */
	public List<AbstractSearchCriteriaItem<E>> getList() {
		return list;
	}

	/**
	 * Setter for the list values for the field.
	 * In this method all items in the list are set with the same SearchableField type.
	 * 
	 * 
	 * @param list the list values for the field.
	 */
	public void setList(List<AbstractSearchCriteriaItem<E>> list) {
		// The field must already be a ListField; any other SearchableField type throws
		// ClassCastException here.
		ListField<E> field = (ListField<E>) getField();
		SearchableField<E> targetField = field.getTargetField();
		// Keeps the caller's list object; its items are changed in place, not copied.
		this.list = list;
		if(list!=null)
		{
			for(AbstractSearchCriteriaItem<E> item: list)
			{
				// Overwrites whatever field each item was built with; an item shared by two lists
				// keeps the last target set.
				item.setField(targetField);
			}
		}
	
	}

	/**
	 * Creates a string from all of the instance fields.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ListSearchCriteriaItem [");
		if (list != null) {
			builder.append("list=");
			builder.append(list);
			builder.append(", ");
		}
		if (matching != null) {
			builder.append("matching=");
			builder.append(matching);
			builder.append(", ");
		}
		if (super.toString() != null) {
			builder.append("toString()=");
			builder.append(super.toString());
		}
		builder.append("]");
		return builder.toString();
	}


}
