package com.mellano.ch.api.search;

import java.util.List;

/**
 * String list search criteria item.
 * 
 * 
 * @param <E> the element type
 */
public class StringListSearchCriteriaItem<E> extends ListSearchCriteriaItem<E> {
    
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -2362664250944397169L;
    
    /**
     * Instantiates a new string list search criteria item.
     * 
     * @param list
     *            the list
     */
    public StringListSearchCriteriaItem(List<AbstractSearchCriteriaItem<E>> list) {
        super(list);
    }

    /**
     * Sets the list.
     * 
     * @param list
     *            the list
     */
    @Override
    public void setList(List<AbstractSearchCriteriaItem<E>> list) {
        // Stores the given reference without copying, and a null list is accepted as is.
        this.list = list;
    }

}
