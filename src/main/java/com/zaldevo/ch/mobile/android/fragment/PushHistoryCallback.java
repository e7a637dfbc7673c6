/*
 * Wraps a push-history request with the fixed argument 50; executing it calls
 * M2MBox.getPushHistory(50) and hands back the box's response unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PushHistoryCallback implements M2MBoxCallback {
	private M2MBox box;
	
	PushHistoryCallback( M2MBox box ) {
		this.box = box;
	}
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.getPushHistory( 50 );
	}
}
