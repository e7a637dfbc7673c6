/*
 * Loads the alert screen's data on a background thread through M2MBox, in order: the destination
 * alert list, then the notification categories, then the user sites. The first two go into static
 * lists on DestinationAlertsFragment, and loadTypesFromCategories runs only after the categories
 * are set. Results reach the UI only as messages sent through the fragment's handler.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;

import java.util.List;

final class DataLoadThread extends MBoxAwareActivityThread {
	
	/* ______________________________ Stored Objects _______________________________ */
	private DestinationAlertsFragment fragment;
	
	DataLoadThread(DestinationAlertsFragment fragment) {
		super(fragment.activity.getApplicationContext());
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		try {
			final M2MBox m2mBox = super.getBox();

			final M2MBoxResponse resp = m2mBox.executor(false,
					new DestAlertListCallback(m2mBox));

			// alertTargets keeps its earlier value when the response is null or not successful.
			if (resp != null) {
				if (resp.mSuccess)
					DestinationAlertsFragment.alertTargets = (List) resp.mResponse;
			}

			DestinationAlertsFragment.categoryTargets = (List) m2mBox.executor(false,
					new NotificationCategoriesCallback(m2mBox)).mResponse;

			this.fragment.loadTypesFromCategories();

			final M2MBoxResponse userSitesResponse = m2mBox.executor(false,	new UserSitesCallback(m2mBox));

			mGatewaySnapshot.setUserSites((List) userSitesResponse.mResponse);

			this.fragment.handler.sendMessage(this.fragment.handler
					.obtainMessage(100, userSitesResponse.mErrorCode, 0));

			this.fragment.handler.sendEmptyMessage(0);

		} catch (final Exception e) {
			// Any exception skips the remaining steps, and no handler message is sent.
			e.printStackTrace();
		}
	}
}
