/*
 * Five event severity levels, declared from DEBUG up to ALARM.
 */
package com.mellano.ch.api.events;

public enum EventSeverity {
	
	DEBUG,
	INFO,
	WARN,
	ERROR,
	ALARM;
}
