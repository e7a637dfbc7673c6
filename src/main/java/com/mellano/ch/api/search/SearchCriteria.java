package com.mellano.ch.api.search;

import com.mellano.ch.api.model.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Generic search criteria for entities
 * 
 * 
 */
@XmlSeeAlso({ MeasurementSearchCriteria.class })
public abstract class SearchCriteria<E> implements ISearchCriteria,
        Serializable, Cloneable {
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** The context. */
    private Context context;

    /** The items. */
    private List<AbstractSearchCriteriaItem<E>> items = new ArrayList<AbstractSearchCriteriaItem<E>>();

    /** The order by items. */
    private List<OrderByItem<E>> orderByItems = new ArrayList<OrderByItem<E>>();

    /**
     * The index of the first result that should be fetched/returned (i.e. paging
     * offset).
     */
    private int startIndex = -1;

    /**
     * The maximal number of results that should be fetched/returned (i.e. paging
     * max entries).
     */
    private int maxResults = -1;

    /**
     * Indicates whether the search result should also contain the total count
     * of results.
     */
    private boolean retrieveTotalCount = false;

    /**
     * Instantiates a new search criteria.
     */
    protected SearchCriteria() {

    }

    // Returns -1 until set. Neither setter validates, so zero or negative values pass through
    // unchanged.
    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(final int maxResults) {
        this.maxResults = maxResults;
    }

    public int getStartIndex() {
        return startIndex;
    }

    // Not checked for negatives or against maxResults; -1 is the default.
    public void setStartIndex(final int startIndex) {
        this.startIndex = startIndex;
    }

    // Keeps the given list itself, not a copy. A null list makes the add, find and exist methods
    // throw NullPointerException. clone needs it to be an ArrayList.
    public void setItems(final List<AbstractSearchCriteriaItem<E>> items) {
        this.items = items;
    }

    public boolean isRetrieveTotalCount() {
        return retrieveTotalCount;
    }

    public void setRetrieveTotalCount(final boolean retrieveTotalCount) {
        this.retrieveTotalCount = retrieveTotalCount;
    }

    // Returns the live list, so changes made by the caller affect this criteria.
    public List<AbstractSearchCriteriaItem<E>> getItems() {
        return items;
    }

    /**
     * Helper function: adds a field to the search criteria.
     * 
     * @param item
     *            the item
     */
    public void addSearchCriteriaItem(final AbstractSearchCriteriaItem<E> item) {
        // Duplicates are kept. findItem then returns only the first item added for a field.
        this.items.add(item);
    }

    /**
     * Find item.
     * 
     * @param field
     *            the field
     * @return the abstract search criteria item
     */
    public AbstractSearchCriteriaItem<E> findItem(final SearchableField<E> field) {
        // Scans in insertion order and skips items with a null field. Returns the first match, or
        // null if there is none.
        for (AbstractSearchCriteriaItem<E> item : this.items) {
            SearchableField<E> itemField = item.getField();
            // SearchableField.equals also compares the runtime class, so a StringField and a
            // LongField with the same name and entity never match.
            if ((itemField != null) && itemField.equals(field)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Find items.
     * 
     * @param field
     *            the field
     * @return a list of the found items
     */
    public List<AbstractSearchCriteriaItem<E>> findItems(
            final SearchableField<E> field) {
        // Returns every match in insertion order. The list is empty, never null, when nothing
        // matches.
        List<AbstractSearchCriteriaItem<E>> list = new ArrayList<AbstractSearchCriteriaItem<E>>();
        for (AbstractSearchCriteriaItem<E> item : this.items) {
            SearchableField<E> itemField = item.getField();
            if ((itemField != null) && itemField.equals(field)) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Gets the order by items.
     * 
     * @return the order by items
     */
    public List<OrderByItem<E>> getOrderByItems() {
        // Returns the live list, not a copy.
        return this.orderByItems;
    }

    /**
     * Adds the order by item.
     * 
     * @param item
     *            the item
     */
    public void addOrderByItem(final OrderByItem<E> item) {
        this.orderByItems.add(item);
    }

    /**
     * Sets the order by items.
     * 
     * @param orderByItems
     *            the new order by items
     */
    public void setOrderByItems(final List<OrderByItem<E>> orderByItems) {
        // Keeps the given reference. A null list makes addOrderByItem and isOrderByItemExist throw
        // NullPointerException, and clone needs an ArrayList.
        this.orderByItems = orderByItems;
    }

    /**
     * Checks if is item exist.
     * 
     * @param name
     *            the name
     * @return true, if is item exist
     */
    public boolean isItemExist(final String name) {
        // Matches by name only, ignoring entity type and field class. Items with a null field are
        // skipped.
        for (AbstractSearchCriteriaItem<E> next : this.items) {
            if ((next.getField()!=null)&&(next.getField().getName().equals(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if is order by item exist.
     * 
     * @param name
     *            the name
     * @return true, if is order by item exist
     */
    public boolean isOrderByItemExist(final String name) {
        for (OrderByItem<E> next : this.orderByItems) {
            // Every order-by item is assumed to have a non-null field; there is no null check
            // here.
            if (next.getField().getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets a list of localizable search criteria items.
     * 
     * @return the localizable items
     */
    public List<AbstractSearchCriteriaItem<E>> getLocalizableItems() {
        List<AbstractSearchCriteriaItem<E>> localizableItems = new ArrayList<AbstractSearchCriteriaItem<E>>();
        for (AbstractSearchCriteriaItem<E> item : this.items) {
            SearchableField<E> itemField = item.getField();
            // Every item is assumed to have a non-null field, unlike findItem, which skips such
            // items.
            if (itemField.getLocalizableMemberName() != null) {
                localizableItems.add(item);
            }
        }

        return localizableItems;
    }

    /**
     * Context getter
     * 
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Context setter
     * 
     * @param context
     *            the context to set
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public SearchCriteria<E> clone() {
        SearchCriteria<E> clone = null;
        
        try {
            // Builds the copy through the runtime class's no-argument constructor. If that fails,
            // the exception is printed and null is returned. The context is not copied.
            clone = (SearchCriteria<E>) getClass().newInstance();
            clone.setMaxResults(getMaxResults());
            clone.setRetrieveTotalCount(isRetrieveTotalCount());
            clone.setStartIndex(getStartIndex());
            // Shallow copy: both criteria share the same item objects, so changing an item in one
            // changes it in the other.
            clone.setItems((List<AbstractSearchCriteriaItem<E>>)((ArrayList<AbstractSearchCriteriaItem<E>>) items)
                    .clone());
            clone.setOrderByItems((List<OrderByItem<E>>)((ArrayList<OrderByItem<E>>) orderByItems).clone());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }        
        
        // Null when instantiation failed.
        return clone;
    }

    @Override
    public String toString() {
        // The context is left out of this string.
        return "SearchCriteria [items=" + items
                + ", orderByItems=" + orderByItems
                + ", startIndex=" + startIndex + ", maxResults=" + maxResults
                + ", retrieveTotalCount=" + retrieveTotalCount + "]";
    }

}
