/*
 * Pairs a searchable field with an ASC or DESC direction to express one sort key.
 */
package com.mellano.ch.api.search;

import java.io.Serializable;

public class OrderByItem<E> implements Serializable{
    private static final long serialVersionUID = -8625921106202409765L;
    
    public enum SearchOrder{
    	ASC, DESC;
    }

    private SearchableField<E> field;
    private SearchOrder order;

	/**
	 * The setters make every instance mutable, including those held in static ORDER_BY constants,
	 * so changing one changes it for all holders.
	 */
	public void setField(SearchableField<E> field) {
		this.field = field;
	}

	public void setOrder(SearchOrder order) {
		this.order = order;
	}
	
	/**
	 * Leaves field and order null until the setters run.
	 */
	public OrderByItem() {
		super();
	}
	
    public OrderByItem(SearchableField<E> field, SearchOrder order) {
		super();
		this.field = field;
		this.order = order;
	}

	public SearchableField<E> getField() {
        return field;
    }
    
    public SearchOrder getOrder() {
        return order;
    }

    @Override
    public String toString() {
        return "OrderByItem [field=" + field + ", order=" + order + "]";
    }
}
