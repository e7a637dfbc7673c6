/*
 * A serializable container of search hits plus a total count. addItem and addItems skip null
 * input, and clear empties the items but leaves total unchanged. getItems returns the live list,
 * so changes made through it affect this result.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<SearchResultItem> results = new ArrayList<SearchResultItem>();
	/**
	 * total is set separately and is not derived from the number of items; it is null until
	 * setTotal is called.
	 */
	private Integer total;

	public List<SearchResultItem> getItems() {
		return this.results;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public void addItem(SearchResultItem item) {
		if (item != null) {
			this.results.add(item);
		}
	}

	public void addItems(List<SearchResultItem> items) {
		if (items != null) {
			this.results.addAll(items);
		}
	}

	public void clear() {
		this.results.clear();
	}

	@Override
	public String toString() {
		return "SearchResult [results=" + results + ", total=" + total + "]";
	}

}
