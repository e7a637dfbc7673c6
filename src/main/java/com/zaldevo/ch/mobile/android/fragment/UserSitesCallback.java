/*
 * Adapts getUserSitesBySiteId on the stored M2MBox to M2MBoxCallback. DataLoadThread runs it last,
 * passes its mResponse list to setUserSites, and sends its mErrorCode to the fragment handler as
 * message 100.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class UserSitesCallback implements M2MBoxCallback {

	/* ______________________________ Stored Objects _______________________________ */
	private M2MBox box;
	UserSitesCallback(M2MBox mbox) {
		this.box = mbox;
	}
	
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final M2MBoxResponse execute() throws M2MBoxException {
		return this.box.getUserSitesBySiteId();
	}
}
