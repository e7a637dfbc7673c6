package com.mellano.ch.api.model.enums;

/**
 * Measurement periods. Each constant carries its period name, the lower-case word for the unit.
 */
public enum PeriodUnitEnum {
	HOUR("hour"),
	DAY("day"),
	MONTH("month"),
	YEAR("year");

	private final String periodName;

	private PeriodUnitEnum(String periodName) {
		this.periodName = periodName;
	}

	public String getPeriodName() {
		return periodName;
	}
}
