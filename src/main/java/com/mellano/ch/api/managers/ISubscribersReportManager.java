/*
 * Declares building a subscribers report in XLSX form over a date range, optionally with
 * subscribers and users.
 */
package com.mellano.ch.api.managers;

import java.util.Date;
import java.util.Locale;

public interface ISubscribersReportManager {
	
	String getSubscribersReportInXLSX(
			Locale locale,
			Date fromTime,
			Date toTime,
			String nickName,
			boolean addSubscribers,
			boolean addUsers);
	
	/**
	 * Same as the overload above, minus the nickname argument.
	 */
	String getSubscribersReportInXLSX(
			Locale locale,
			Date fromTime,
			Date toTime,
			boolean addSubscribers,
			boolean addUsers);
	
}
