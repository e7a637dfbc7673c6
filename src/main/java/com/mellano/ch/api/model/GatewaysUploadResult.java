/*
 * Counts the outcome of a gateway upload as rows read, succeeded and skipped. The counters start
 * at 0 and can be set outright or accumulated with the addTo methods.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class GatewaysUploadResult implements Serializable {
 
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
	
	public void addToSuccessCount(int count) {
		this.successCount += count;
	}
	
	public void addToReadCount(int count) {
		this.readCount += count;
	}
	
	public void addToSkipCount(int count) {
		this.skipCount += count;
	}
	
	@Override
	public String toString() {
		// Compact log form, e.g. 10 read, 8 succeeded and 2 skipped print as [read=10, success=8,
		// skipped=2].
		return "[read=" + readCount + ", success=" + successCount + ", skipped=" + skipCount + "]";
	}
}
