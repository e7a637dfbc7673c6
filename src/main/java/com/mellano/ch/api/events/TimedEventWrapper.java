/*
 * Pairs a serializable event with a long time value; both are set once in the constructor and have
 * no setters.
 */
package com.mellano.ch.api.events;

import java.io.Serializable;

public class TimedEventWrapper {

	private Serializable event;
	private long time;

	public TimedEventWrapper(Serializable event, long time) {
		this.event = event;
		this.time = time;
	}

	public Serializable getEvent() {
		return event;
	}

	public long getTime() {
		return time;
	}

}
