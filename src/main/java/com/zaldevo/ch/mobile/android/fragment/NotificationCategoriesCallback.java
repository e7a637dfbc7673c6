/*
 * Adapts getNotificationCategoriesAndTargetTypes on the stored M2MBox to M2MBoxCallback.
 * DataLoadThread runs it through the box's executor and stores the response's mResponse as the
 * fragment's static categoryTargets list before it calls loadTypesFromCategories.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class NotificationCategoriesCallback implements M2MBoxCallback {
	/* ______________________________ Stored Objects _______________________________ */
	private M2MBox box;
	NotificationCategoriesCallback(M2MBox mbox) {
		this.box = mbox;
	}
	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final M2MBoxResponse execute() throws M2MBoxException {
		return this.box.getNotificationCategoriesAndTargetTypes();
	}
}
