package com.mellano.ch.api.search;

import java.util.Date;

/**
 * A search criteria item which searches Date fields within a range.
 */
public class DateRangeSearchCriteriaItem<E> extends RangeSearchCriteriaItem<Date, E> {

	private static final long serialVersionUID = 1L;

	@Override
	public Date getFrom() {
		return from;
	}

	@Override
	public void setFrom(Date from) {
		this.from = from;
	}

	@Override
	public Date getTo() {
		return to;
	}

	@Override
	public void setTo(Date to) {
		this.to = to;
	}
}
