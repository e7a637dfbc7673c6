/*
 * Tallies the outcome of an upload with three counters: rows read, rows that succeeded and rows
 * skipped. All three start at zero; they can be overwritten with the setters or raised with the
 * addTo methods. Nothing ties them together, so read need not equal success plus skipped.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class ManufacturerProductUploadResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private int successCount = 0;
	private int skipCount = 0;
	private int readCount = 0;

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public int getSkipCount() {
		return skipCount;
	}

	public int getReadCount() {
		return readCount;
	}

	public void setSkipCount(int skipCount) {
		this.skipCount = skipCount;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	/**
	 * Adds value to the current count; a negative value lowers it, and int addition wraps past
	 * Integer.MAX_VALUE.
	 */
	public void addToSuccessCount(int value) {
		this.successCount = this.successCount + value;
	}

	public void addToReadCount(int value) {
		this.readCount = this.readCount + value;
	}

	public void addToSkipCount(int value) {
		this.skipCount = this.skipCount + value;
	}

	@Override
	public String toString() {
		// For example, 10 rows read with 8 successes and 2 skipped prints "[read=10, success=8,
		// skipped=2]".
		return "[read=" + this.readCount + ", success=" + this.successCount
				+ ", skipped=" + this.skipCount + "]";
	}

}
