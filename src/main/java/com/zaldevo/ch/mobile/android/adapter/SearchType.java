/*
 * Kind of search result shown; it picks every dropdown row's icon.
 */
package com.zaldevo.ch.mobile.android.adapter;

public enum SearchType {
	HISTORY, ADDRESS;
}
