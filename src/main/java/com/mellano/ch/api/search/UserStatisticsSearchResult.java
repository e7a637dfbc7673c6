/*
 * Result of a user statistics search that, beyond what the generic base result holds, carries six
 * totals, one per event kind: alarm, alert, change, video, scenario and technical.
 */
package com.mellano.ch.api.search;

import com.mellano.ch.api.model.UserStatisticsRecord;

public class UserStatisticsSearchResult extends AbstractSearchResult<UserStatisticsRecord> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each total starts at zero and changes only through its setter; nothing here sums them from
	 * the records, so a caller that never sets one reads zero.
	 */
	private long totalAlarmEventCount = 0;
	private long totalAlertEventCount = 0;
	private long totalChangeEventCount = 0;
	private long totalVideoEventCount = 0;
	private long totalScenarioEventCount = 0;
	private long totalTechnicalEventCount = 0;
	
	/**
	 * Plain getter and setter pairs, one per total, with no checks, so any value, negative
	 * included, is stored as given.
	 */
	public long getTotalAlarmEventCount() {
		return totalAlarmEventCount;
	}
	public void setTotalAlarmEventCount(long totalAlarmEventCount) {
		this.totalAlarmEventCount = totalAlarmEventCount;
	}
	public long getTotalAlertEventCount() {
		return totalAlertEventCount;
	}
	public void setTotalAlertEventCount(long totalAlertEventCount) {
		this.totalAlertEventCount = totalAlertEventCount;
	}
	public long getTotalChangeEventCount() {
		return totalChangeEventCount;
	}
	public void setTotalChangeEventCount(long totalChangeEventCount) {
		this.totalChangeEventCount = totalChangeEventCount;
	}
	public long getTotalVideoEventCount() {
		return totalVideoEventCount;
	}
	public void setTotalVideoEventCount(long totalVideoEventCount) {
		this.totalVideoEventCount = totalVideoEventCount;
	}
	public long getTotalScenarioEventCount() {
		return totalScenarioEventCount;
	}
	public void setTotalScenarioEventCount(long totalScenarioEventCount) {
		this.totalScenarioEventCount = totalScenarioEventCount;
	}
	public long getTotalTechnicalEventCount() {
		return totalTechnicalEventCount;
	}
	public void setTotalTechnicalEventCount(long totalTechnicalEventCount) {
		this.totalTechnicalEventCount = totalTechnicalEventCount;
	}
	
}
