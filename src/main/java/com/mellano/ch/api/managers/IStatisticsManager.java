package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CustomerNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.model.LogRecord;
import com.mellano.ch.api.search.AbstractSearchResult;
import com.mellano.ch.api.search.LogSearchCriteria;
import com.mellano.ch.api.search.StatisticsSearchResult;
import com.mellano.ch.api.search.UserStatisticsSearchResult;

/**
 * Statistics over log records selected by a LogSearchCriteria. The three methods differ in checked
 * exceptions. getStatistic declares none, getUserHistory declares CustomerNotFoundException and
 * getUserStatistic declares IllegalArgumentValueException, so callers handle a different failure
 * for each call.
 */
public interface IStatisticsManager {

	/**
	 * A service that can be used to retrieve statistics on user operations. </br>
	 * Returns the number of logins/logouts for a given site, in a given time frame, sorted by the date that
	 * those operations were performed. The statistics is aggregated into one list and an additional map
	 * will exist for each user who performed the operation. </br>
	 * The following informationappears on the graph:</br></br>
	 * - X axis will include all days between the FromDate to the ToDate.</br>
	 * - Y axis will include the number of users who login and separately the number of users log
	 * out for each day.</br></br>
	 * The following information appears in the users list: Users details and the number of logins and
	 * logouts (separate numbers for each day).</br></br>
	 * The graph should be arranged daily from the begin date to the finish date</br>
	 * The list of users is ordered by Last Name and First Name
	 * @param logCriteria
	 */
	StatisticsSearchResult getStatistic(LogSearchCriteria logCriteria);
	
	/**
	 * A service that can be used to retrieve activity log of a specific user.</br>
	 * The user log report arrange from the latest to the oldest.
	 * In case this is a sub-account user, the additional parameter will be added - 
	 * the user id of the sub-account user case for whom the activity log
	 * is requested. The activities included in the log will be all activities performed
	 * by the user2install customer.
	 * 
	 * @param logCriteria
	 * @return
	 */
	AbstractSearchResult<LogRecord> getUserHistory(LogSearchCriteria logCriteria) throws CustomerNotFoundException;
	
	/**
	 * A service used to retrieve statistics on specific users
	*/
	UserStatisticsSearchResult getUserStatistic(LogSearchCriteria logSearchCriteria) throws IllegalArgumentValueException;
	
}
