/*
 * Carries a list of HistoryEntry on top of MobileHomeServiceResponse. The setter keeps the
 * caller's list reference, so later changes to that list show through the getter.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.mobile.api.model.HistoryEntry;

import java.util.List;

public class HistoryResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<HistoryEntry> historyEntries;

	public List<HistoryEntry> getHistoryEntries() {
		return historyEntries;
	}

	public void setHistoryEntries(List<HistoryEntry> historyEntries) {
		this.historyEntries = historyEntries;
	}
}
