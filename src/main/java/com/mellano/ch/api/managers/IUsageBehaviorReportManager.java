/*
 * Declares usage-behaviour reporting over a date range; the data method's element type is
 * caller-chosen, bounded by Serializable.
 */
package com.mellano.ch.api.managers;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public interface IUsageBehaviorReportManager {
	
	<T extends Serializable> List<T> getUsageBehaviorReportData(String userSiteId, Date fromDate, Date toDate);
	
	String proceedUsageBehaviorReport(Date fromDate, Date toDate);
			
}
