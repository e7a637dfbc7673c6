package com.mellano.ch.api.search;

/**
 *
 * A marker interface for search criteria objects.
 */
public interface ISearchCriteria {

}
