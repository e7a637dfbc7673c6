/*
 * Serializable request naming one stored record to play back; it carries no server IP or stream
 * ID.
 */
package com.mellano.ch.api.media.rtp;

import java.io.Serializable;

public class StartPlaybackRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String recordName;

	public StartPlaybackRequest() {
		super();
	}

	public StartPlaybackRequest(String recordName) {
		super();
		this.recordName = recordName;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	@Override
	public String toString() {
		// Writes the recordName entry only when it is non-null, so an empty request prints
		// StartPlaybackRequest [].
		StringBuilder builder = new StringBuilder();
		builder.append("StartPlaybackRequest [");
		if (recordName != null) {
			builder.append("recordName=");
			builder.append(recordName);
		}
		builder.append("]");
		return builder.toString();
	}
}
