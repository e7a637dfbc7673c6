package com.mellano.ch.api.events;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An event to notify: its id, type and time, with named attributes as strings.
 */
public class NotificationEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private String eventId;
	private String type;
	private long timestamp;
	private Map<String, String> attributes = new HashMap<String, String>();

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * A later attribute with the same name replaces the earlier one.
	 */
	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}
}
