package com.mellano.ch.api.search;

/**
 * Range search criteria item
 * 
 * 
 */
abstract public class RangeSearchCriteriaItem<T, E> extends AbstractSearchCriteriaItem<E> {
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Lower bound. The constructor stores it unchecked, so it may be null.
     */
    protected T from;

    /**
     * Upper bound. It is not compared with from, so from greater than to is kept as given.
     */
    protected T to;

    /**
     * Instantiates a new range search criteria item.
     * 
     * @param field
     *            the field
     * @param from
     *            the from
     * @param to
     *            the to
     */
    public RangeSearchCriteriaItem(final SearchableField<E> field, final T from, final T to) {
        super(field);
        this.from = from;
        this.to = to;
    }

    /**
     * Leaves the field and both bounds null; they must be filled through the setters before use.
     */
    public RangeSearchCriteriaItem() {

    }

    /**
     * Gets the from.
     * 
     * @return the from
     */
    public abstract T getFrom();

    /**
     * Sets the from.
     * 
     * @param from
     *            the new from
     */
    public abstract void setFrom(final T from);

    /**
     * Gets the to.
     * 
     * @return the to
     */
    public abstract T getTo();

    /**
     * Sets the to.
     * 
     * @param to
     *            the new to
     */
    public abstract void setTo(final T to);

    /**
     * Returns a string representation of the range item.
     * 
     * @return the string representation
     */
    @Override
    public String toString() {
        // Bounds are printed directly, so an unset bound shows as "null".
        return "RangeSearchCriteriaItem [from=" + from + ", to=" + to + ", field()=" + getField()
                + ", searchLikeOrEqual()=" + isSearchLikeOrEqual()
                + ", nullable()=" + isNullable() + "]";
    }

}
