package com.mellano.ch.api.search;

/**
 * An interface to indicate search criteria who has a value to search.
 *
 * @param <T>
 */
public interface IValueSearchCriteriaItem<T> {


	/**
	 * Getter for the value.
	 * 
	 * @return the value.
	 */
	T getValue();


}
