/*
 * Wraps one history request for the date range fixed at construction; executing it calls
 * M2MBox.getHistory with those from and to dates and returns the box's response unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.util.Date;

final class HistoryCallback implements M2MBoxCallback {
	private M2MBox box;
	private Date from;
	private Date to;

	HistoryCallback( M2MBox box, Date from, Date to ) {
		this.box = box;
		this.from = from;
		this.to = to;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.getHistory( from, to );
	}
}
