/*
 * Wraps a request for the server's pending push message counter; PendingNotificationsTask reads
 * the response as an Integer and stores it when the call succeeds.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PushMessageCounterCallback implements M2MBoxCallback {
	private M2MBox box;

	PushMessageCounterCallback( M2MBox box ) {
		this.box = box;
	}

	public final M2MBoxResponse execute() throws GenericServiceException {
		return this.box.getPushMessageCounter();
	}
}
