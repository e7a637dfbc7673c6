/*
 * Mutable holder for a shared timestamp, which is -1 until set.
 */
package com.zaldevo.ch.mobile.android.fragment;

final class TimestampHolder {
	public long timestamp;
	
	private TimestampHolder() {
		timestamp = -1L;
	}
	
	TimestampHolder( byte ignored ) {
		this();
	}
}
