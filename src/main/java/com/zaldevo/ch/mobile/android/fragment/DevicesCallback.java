/*
 * Wraps one call to M2MBox.getDevices as an M2MBoxCallback, so the box chosen at construction is
 * queried only when execute runs and its response is returned unchanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class DevicesCallback implements M2MBoxCallback {
	private M2MBox box;

	DevicesCallback( M2MBox box ) {
		this.box = box;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return box.getDevices();
	}
}
