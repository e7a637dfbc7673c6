package com.zaldevo.ch.mobile.android.fragment;

final class TimestampedEntry {
	public String name;
	public String value;
	public Long timestamp;

	private TimestampedEntry() {
	}

	TimestampedEntry( byte ignored ) {
		this();
	}

	/**
	 * Equality uses the timestamp only, and name and value are ignored. This entry's timestamp
	 * must be non-null.
	 */
	public final boolean equals( Object other ) {
		boolean result;
		if( !( other instanceof TimestampedEntry ) ) {
			result = false;
		} else {
			result = this.timestamp.equals( ( ( TimestampedEntry ) other ).timestamp );
		}

		return result;
	}
}
