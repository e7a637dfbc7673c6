package com.mellano.ch.api.search;

import com.mellano.ch.api.model.StatisticRecord;

/**
 * Statistics search result.
 */
public class StatisticsSearchResult extends
	AbstractSearchResult<StatisticRecord> {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;
}
