/*
 * Three kinds of rule: checkup, measurement and trend.
 */
package com.mellano.ch.api.model;

public enum RuleType {
	Checkup, Measurement, Trend	
}
