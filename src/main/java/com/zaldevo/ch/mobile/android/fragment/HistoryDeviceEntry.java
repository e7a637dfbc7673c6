package com.zaldevo.ch.mobile.android.fragment;

final class HistoryDeviceEntry {
	public String name;
	public String type;
	public Long deviceId;

	private HistoryDeviceEntry() {
	}

	HistoryDeviceEntry( byte ignored ) {
		this();
	}

	/**
	 * Equality uses the device id only, and name and type are ignored. This entry's device id
	 * must be non-null.
	 */
	public final boolean equals( Object other ) {
		boolean result;
		if( !( other instanceof HistoryDeviceEntry ) ) {
			result = false;
		} else {
			result = this.deviceId.equals( ( ( HistoryDeviceEntry ) other ).deviceId );
		}

		return result;
	}
}
