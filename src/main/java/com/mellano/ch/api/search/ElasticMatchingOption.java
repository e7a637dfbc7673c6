package com.mellano.ch.api.search;

/**
 * This enumerator holds several options for matching in a list.
 * Each option defines if the matching should be executed on all item or just one. 
 */
public enum ElasticMatchingOption {

	/**
	 * The search will be executed with a value that is on the list items.
	 */
	OR,
	
	/**
	 * The search will be executed with a value that is on all list items.
	 */
	AND;
	
}
