/*
 * Mutable holder of a scenario's allowed days, dates and times. The seven day flags default to
 * false, so a new instance allows no day until they are set; createDefaultPeriod turns all seven
 * on. Dates are stored and returned by reference, so changing a Date object after passing it in
 * changes the period as well.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;

/**
 * When a scenario may run: the days of the week, an optional date range and an optional time
 * range. startAt and stopAt are seconds of the day as strings, "-1" when unset.
 */
public class ScenarioValidityPeriod implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean monday;
	private boolean tuesday;
	private boolean wednesday;
	private boolean thursday;
	private boolean friday;
	private boolean saturday;
	private boolean sunday;
	private Date startDate;
	private Date endDate;
	/**
	 * Seconds-of-day strings. For example, "3600" stands for 01:00 and "-1" for no bound; no
	 * setter checks that the text is numeric or under one day.
	 */
	private String startAt = "-1";
	private String stopAt = "-1";
	private boolean nonEvent;

	/**
	 * Every day of the week, no date range and no time range.
	 */
	public static ScenarioValidityPeriod createDefaultPeriod() {
		// New instances start with all days false, both dates null, both times "-1" and nonEvent
		// false; only the day flags are changed here.
		ScenarioValidityPeriod period = new ScenarioValidityPeriod();
		period.setMonday(true);
		period.setTuesday(true);
		period.setWednesday(true);
		period.setThursday(true);
		period.setFriday(true);
		period.setSaturday(true);
		period.setSunday(true);
		return period;
	}

	public boolean isMonday() {
		return monday;
	}

	public void setMonday(boolean monday) {
		this.monday = monday;
	}

	public boolean isTuesday() {
		return tuesday;
	}

	public void setTuesday(boolean tuesday) {
		this.tuesday = tuesday;
	}

	public boolean isWednesday() {
		return wednesday;
	}

	public void setWednesday(boolean wednesday) {
		this.wednesday = wednesday;
	}

	public boolean isThursday() {
		return thursday;
	}

	public void setThursday(boolean thursday) {
		this.thursday = thursday;
	}

	public boolean isFriday() {
		return friday;
	}

	public void setFriday(boolean friday) {
		this.friday = friday;
	}

	public boolean isSaturday() {
		return saturday;
	}

	public void setSaturday(boolean saturday) {
		this.saturday = saturday;
	}

	public boolean isSunday() {
		return sunday;
	}

	public void setSunday(boolean sunday) {
		this.sunday = sunday;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Keeps the caller's Date object itself, not a copy of it.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getStartAt() {
		return startAt;
	}

	public void setStartAt(String startAt) {
		this.startAt = startAt;
	}

	public String getStopAt() {
		return stopAt;
	}

	public void setStopAt(String stopAt) {
		this.stopAt = stopAt;
	}

	public boolean isNonEvent() {
		return nonEvent;
	}

	public void setNonEvent(boolean nonEvent) {
		this.nonEvent = nonEvent;
	}
}
