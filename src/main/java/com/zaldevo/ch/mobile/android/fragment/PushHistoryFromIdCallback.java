/*
 * Wraps a push-history request whose argument is chosen at construction; PendingNotificationsTask
 * passes the pending message count here, and execute returns the M2MBox response as is.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PushHistoryFromIdCallback implements M2MBoxCallback {
	private M2MBox box;
	private int fromId;
	
	PushHistoryFromIdCallback( M2MBox box, int fromId ) {
		this.box = box;
		this.fromId = fromId;
	}
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.getPushHistory( fromId );
	}
}
