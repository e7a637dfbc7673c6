package com.mellano.ch.api.search;

import com.mellano.ch.api.model.health.BaseAlertDetails;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Search result object used in search results returned by API requests.
 * 
 * @param <T>
 *            the type of the objects returned by the search query.
 */
@XmlSeeAlso({ BaseAlertsSearchResult.class, BaseAlertDetails.class })
@XmlTransient
public abstract class AbstractSearchResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Total number of results that would have been returned without pagination.
     */
    private long totalResultCount = -1;

    /**
     * Set the total result count
     * 
     * @param totalResultCount
     *            the total result count
     */
    public void setTotalResultCount(long totalResultCount) {
	// Pass a negative value to mark the count as unavailable again.
	this.totalResultCount = totalResultCount;
    }

    /**
     * The results
     */
    private List<T> results;

    /**
     * Set the results
     * 
     * @param results
     *            the search results
     */
    public void setResults(List<T> results) {
	this.results = results;
    }

    /**
     * Get the results
     * 
     * @return the results
     */
    public List<T> getResults() {
	return results;
    }

    /**
     * @return total number of results that would have been returned without
     *         pagination
     */
    public long getTotalResultCount() {
	return totalResultCount;
    }

    /**
     * Total number of results may not be available in case that this is not
     * requested in {@link SearchCriteria#setRetrieveTotalCount(boolean)}
     * 
     * @return true if total result count is available
     */
    public boolean hasTotalResultCount() {
	// Minus one is the default for a count that was never set; a count of 0 is still available.
	return totalResultCount >= 0;
    }

    @Override
    public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("AbstractSearchResult [totalResultCount=");
	builder.append(totalResultCount);
	builder.append(", results=");
	// isFirst places the separator only between elements, never before the first one.
	boolean isFirst = true;
	// A null list prints as nothing after "results="; each element's toString is called directly.
	if (results != null) {
	    for (T next : results) {
		if (!isFirst) {
		    builder.append(", ");
		} else {
		    isFirst = false;
		}
		builder.append(next.toString());
	    }
	}
	builder.append("]");
	return builder.toString();
    }

}
