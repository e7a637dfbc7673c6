/*
 * Adapts M2MBox.getDestAlertList to the M2MBoxCallback interface so that an M2MBox executor can
 * run it. DataLoadThread passes one to executor and casts the response's mResponse to the static
 * alertTargets list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class DestAlertListCallback implements M2MBoxCallback {
	
	/* ______________________________ Stored Objects _______________________________ */
	private M2MBox box;
	DestAlertListCallback(M2MBox mbox) {
		this.box = mbox;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final M2MBoxResponse execute() throws M2MBoxException {
		return this.box.getDestAlertList();
	}
}
