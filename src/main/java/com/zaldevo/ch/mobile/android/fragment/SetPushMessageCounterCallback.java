/*
 * Wraps a request that sets the server's push message counter to the first element of the array
 * given at construction; later elements are ignored, and an empty array fails when executed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SetPushMessageCounterCallback implements M2MBoxCallback {
	private M2MBox box;
	private Integer[] counts;

	SetPushMessageCounterCallback( M2MBox box, Integer[] counts ) {
		this.box = box;
		this.counts = counts;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.setPushMessageCounter( counts[0] );
	}
}
