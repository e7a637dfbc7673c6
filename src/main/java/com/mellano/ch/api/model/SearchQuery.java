/*
 * A serializable search request: free text, a source, optional paging start and limit, an ordered
 * list of sort options, and personalization values keyed by option name. The constructors fill
 * subsets of these fields and pass sort lists through setSortFields, so a null list keeps the
 * default empty one. The getters hand out the live sort list and map, so callers that change them
 * change this query.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchQuery implements Serializable {
	public enum SortOption {
		Category, AccessoryRank, QuestionTypeRank, Relevancy;
	}

	public enum PersonalizationOption {
		Offer;
	}

	private static final long serialVersionUID = 1L;
	private String text;
	private String source;
	/**
	 * These are Integer rather than int, so null can mean "not given"; constructors without paging
	 * arguments leave both null.
	 */
	private Integer start;
	private Integer limit;
	/**
	 * Sort fields keep insertion order and allow duplicates. The add methods append to whichever
	 * list is current, including one passed in through setSortFields.
	 */
	private List<SortOption> sortFields = new ArrayList<SortOption>();
	/**
	 * Keys are the enum constant's toString, for example "Offer" for PersonalizationOption.Offer,
	 * not the enum value itself.
	 */
	private Map<String, List<String>> personalizationOptions = new HashMap<String, List<String>>();

	public SearchQuery() {}

	public SearchQuery(String text) {
		super();
		this.text = text;
	}

	public SearchQuery(String text, Integer start, Integer limit) {
		super();
		this.text = text;
		this.start = start;
		this.limit = limit;
	}

	public SearchQuery(String text, Integer start, Integer limit, List<SortOption> sortFields) {
		super();
		this.text = text;
		this.start = start;
		this.limit = limit;
		setSortFields(sortFields);
	}

	public SearchQuery(String text, List<SortOption> sortFields) {
		super();
		this.text = text;
		setSortFields(sortFields);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}

	public void addSortOption(SortOption sortOption) {
		if (sortOption != null) {
			this.sortFields.add(sortOption);
		}
	}

	public void addSortOptions(List<SortOption> sortOptions) {
		if (sortOptions != null) {
			this.sortFields.addAll(sortOptions);
		}
	}

	/**
	 * A null argument is ignored, so the field is never null. A non-null list is stored as given,
	 * so later addSortOption calls also change the caller's list.
	 */
	public void setSortFields(List<SortOption> sortFields) {
		if (sortFields != null) {
			this.sortFields = sortFields;
		}
	}

	public List<SortOption> getSortFields() {
		return sortFields;
	}

	public void clearSortFields() {
		this.sortFields.clear();
	}

	public void setPersonalizationOption(PersonalizationOption option,
			List<String> values) {
		// Passing null values removes the entry instead of storing null. An empty list is stored
		// as given.
		if (values != null) {
			this.personalizationOptions.put(option.toString(), values);
		} else {
			this.removePersonalizationOption(option);
		}
	}

	public void addPersonalizationOption(PersonalizationOption option, String value) {
		// Null and empty values are skipped, and duplicates are kept. For example, adding "a" and
		// then "b" for Offer gives {"Offer": ["a", "b"]}; the list is created on the first add.
		if (value != null && !value.equals("")) {
			List<String> values = this.personalizationOptions.get(option.toString());
			if (values == null) {
				values = new ArrayList<String>();
				this.personalizationOptions.put(option.toString(), values);
			}
			values.add(value);
		}
	}

	public void removePersonalizationOption(PersonalizationOption option) {
		this.personalizationOptions.remove(option.toString());
	}

	public void clearPersonalizationOptions() {
		this.personalizationOptions.clear();
	}

	public Map<String, List<String>> getPersonalizationOptions() {
		return personalizationOptions;
	}

	@Override
	public String toString() {
		return "SearchQuery [text=" + text + ", source=" + source + ", start="
				+ start + ", limit=" + limit + ", sortFields=" + sortFields
				+ ", personalizationOptions=" + personalizationOptions + "]";
	}

}
