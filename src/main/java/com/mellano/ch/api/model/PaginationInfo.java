/*
 * Carries a start index, a maximum result count and a flag asking for the total count, as a
 * serializable value with accessors.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * Pagination info
 * 
 */
public class PaginationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With the no-argument constructor both numeric fields stay at -1 and the flag at false;
     * neither the constructors nor the setters check the range of the values.
     */
    private int startIndex = -1;
    private int maxResults = -1;
    private boolean retrieveTotalCount = false;

    public PaginationInfo() {
        super();
    }
    
    public PaginationInfo(final int startIndex, final int maxResults, final boolean retrieveTotalCount) {
        this.startIndex = startIndex;
        this.maxResults = maxResults;
        this.retrieveTotalCount = retrieveTotalCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(final int startIndex) {
        this.startIndex = startIndex;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(final int maxResults) {
        this.maxResults = maxResults;
    }

    public boolean isRetrieveTotalCount() {
        return retrieveTotalCount;
    }

    public void setRetrieveTotalCount(final boolean retrieveTotalCount) {
        this.retrieveTotalCount = retrieveTotalCount;
    }

    @Override
	public String toString() {
		// Prints all three fields, including the -1 defaults when they were never set.
		return "PaginationInfo [startIndex=" + startIndex + ", maxResults=" + maxResults + ", retrieveTotalCount="
				+ retrieveTotalCount + "]";
	}

	
}
