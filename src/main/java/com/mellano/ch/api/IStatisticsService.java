/*
 * Declares queries over log records filtered by a LogSearchCriteria. The three methods return
 * general statistics, per-user statistics, or a Context-scoped user history as a paged result of
 * LogRecord.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.LogRecord;
import com.mellano.ch.api.search.AbstractSearchResult;
import com.mellano.ch.api.search.LogSearchCriteria;
import com.mellano.ch.api.search.StatisticsSearchResult;
import com.mellano.ch.api.search.UserStatisticsSearchResult;

public interface IStatisticsService {

    StatisticsSearchResult getStatistic(LogSearchCriteria criteria);

    /**
     * The only method here that takes a Context, and the only one declaring
     * CustomerNotFoundException.
     */
    AbstractSearchResult<LogRecord> getUserHistory(Context context, LogSearchCriteria criteria) throws CustomerNotFoundException;

    /**
     * Gets statistics according to given criteria.
     *
     * @return statistics.
     */
    UserStatisticsSearchResult getUserStatistic(LogSearchCriteria criteria) throws IllegalArgumentValueException;
}
