/*
 * Wraps the M2MBox build-version request as an M2MBoxCallback: it keeps the box given at
 * construction and calls getBuildVersion on it each time execute runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class BuildVersionCallback implements M2MBoxCallback {
	/* ______________________________ Stored Objects _______________________________ */
	private M2MBox box;
	BuildVersionCallback(M2MBox mbox) {
		this.box = mbox;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final M2MBoxResponse execute() {
		return this.box.getBuildVersion();
	}
}
