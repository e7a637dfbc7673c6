/*
 * Called once a gateway reload finishes. Unless the activity has stopped, it dismisses the
 * progress dialog, locks the orientation (landscape on tablets, portrait otherwise) and then
 * either starts a consent flow or goes straight to the home screen through
 * GatewayReloader.startHomeActivity.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;

import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class ActivityReloadCallback implements ConsentViewer {

	final CHBaseActivity activity;
	final ProgressDialog dialog;

	ActivityReloadCallback(CHBaseActivity aActivity, ProgressDialog aDialog) {

		activity = aActivity;
		dialog = aDialog;
	}

	@Override
	public void show() {

		// When the activity is stopped nothing happens at all, and the dialog is not dismissed
		// either.
		if (!activity.isStopped()) {

			dialog.dismiss();

			activity.setRequestedOrientation(UiUtils.isTablet(activity) ?
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			ConsentFlow theFlow = new ConsentFlow(activity);

			if (theFlow.needsConsent()) {

				theFlow.start();
				theFlow.setListener(new DialogConsentCallback(this));

			} else {

				GatewayReloader.startHomeActivity(activity);
			}
		}
	}
}
