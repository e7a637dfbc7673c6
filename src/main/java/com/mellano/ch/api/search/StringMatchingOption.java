/*
 * String match modes, each carrying a case flag read through isIgnoreCase.
 */
package com.mellano.ch.api.search;

/**
 * String matching options
 * 
 * 
 */
public enum StringMatchingOption {
	
	CONTAINS(true),
	STARTS_WITH(true),
	/**
	 * Only this option reports isIgnoreCase as false.
	 */
	EXACT_MATCH(false);
	
	private boolean ignoreCase;
	
	private StringMatchingOption(boolean ignoreCase){
		this.ignoreCase = ignoreCase;
	}

	public boolean isIgnoreCase() {
		return ignoreCase;
	}
}
