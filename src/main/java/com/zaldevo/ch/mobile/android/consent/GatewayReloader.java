/*
 * Loads gateway details and refreshes cached gateway data. An instance registers a local broadcast
 * receiver for the package's gateway-update action. reload() asks for the details with the flag
 * true, while each broadcast asks with it false. Both results reach the listener through
 * BoxDetailsCallback. The static refreshGatewayData rebuilds the gateway snapshot and the stored
 * preferences. reloadWithDialog runs it on a new thread behind a progress dialog and then hands
 * over to ActivityReloadCallback on the main looper.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.CHActivity;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.SettingsActivity;
import com.zaldevo.ch.mobile.android.fragment.HistoryFragment;
import com.zaldevo.ch.mobile.android.fragment.VideoRecordingListFragment;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

public final class GatewayReloader {

	/**
	 * Read by BoxDetailsCallback when a fetch completes; the same listener serves both reload()
	 * and broadcast-triggered fetches.
	 */
	GatewayDetailsListener detailsListener;

	private Context context;

	private GatewayUpdateReceiver receiver;

	public GatewayReloader(Context aContext, GatewayDetailsListener aListener) {

		context = aContext;
		detailsListener = aListener;
        // The receiver is created once, so unregister() removes exactly the object that register()
        // added.
        receiver = new GatewayUpdateReceiver(this);
	}

	public final void register() {

        // Broadcasts must carry exactly the package name followed by ".BROADCAST_GATEWAY_UPDATE"
        // to reach this receiver.
        String theIntentName = context.getPackageName() + ".BROADCAST_GATEWAY_UPDATE";
        IntentFilter theIntentFilter = new IntentFilter(theIntentName);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, theIntentFilter);
	}

	public final void unregister() {

		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}

	public final void reload() {

		fetchBoxDetails(true);
	}

	/**
	 * aFetchAll becomes the includeDetails flag of BoxDetailsCallback: reload() passes true and
	 * GatewayUpdateReceiver passes false.
	 */
	void fetchBoxDetails(boolean aFetchAll) {

		M2MBox theBox = M2MBoxSingleton.getInstance(context.getApplicationContext());
		theBox.executorAsync(false, new BoxDetailsCallback(this, theBox, aFetchAll));
	}

	public static void refreshGatewayData(Context aContext) {

		// The gateway id and user name are read from the box before the snapshot is reset and
		// refilled.
		M2MBox theBox = M2MBoxSingleton.getInstance(aContext);
		long theId = theBox.getGatewayId();
		String theName = theBox.getCurrentUserName();

		GatewaySnapshot.reset();
		GatewaySnapshot theSnapshot = GatewaySnapshot.getInstance(aContext);

		UiUtils.registerPushToken(theBox, aContext);

		theSnapshot.updateConfigurationProperties();
		theSnapshot.updateMaintenanceMode();
		theSnapshot.updateUserPersonalDetails();
		theSnapshot.updateUserVerticals();
		theSnapshot.checkNotificationCategoriesAndTargetTypes();

		// An id of -1 means no gateway is set (startHomeActivity uses the same test), so only the
		// user-level updates above run in that case.
		if (theId != -1L) {

			// the user's gateway has changed since the last refresh
			if (PreferenceStore.getGatewayIdByUserName(aContext, theName) != theId) {

				HistoryFragment.clearEntries();

				VideoRecordingListFragment.clearBitmapCache();
			}

			// The id is stored only after the comparison, so the next refresh compares against
			// this gateway and clears the history and bitmap cache only when it differs again.
			PreferenceStore.saveGatewayIdByUserName(aContext, theName, theId);
			PreferenceStore.saveLastGatewayId(aContext, theId);

			theSnapshot.updateSecurityPanelState();
			theSnapshot.updateArmingPartitions(true);
			theSnapshot.decodePartitionBackgrounds();
			theSnapshot.updateWifiSettings(false);

			PreferenceStore.savePushMessageCounter(aContext, theSnapshot.getPushMessageCounter());
		}
	}

	public static void reloadWithDialog(CHBaseActivity aActivity) {

		// The dialog has an empty title, is indeterminate and cannot be cancelled.
		// ActivityReloadCallback dismisses it after the refresh, unless the activity has stopped
		// by then.
		final ProgressDialog theDialog = ProgressDialog.show(aActivity, "", aActivity.getString(R.string.reloading_msg), true, false);
        ActivityReloadCallback theCallback =
        		new ActivityReloadCallback(aActivity, theDialog);

        // The refresh runs on a plain new thread. ReloadRunnable posts back to the main looper
        // when it is done.
        new Thread(new ReloadRunnable(aActivity, theCallback)).start();
	}

	static void startHomeActivity(CHBaseActivity aActivity) {

		M2MBox theBox = M2MBoxSingleton.getInstance(aActivity.getApplicationContext());
		// A gateway id of -1 sends the user to the SettingsActivity class. Any other id opens the
		// class that CHActivity.getActivityClass() returns.
		boolean theGatewayAdded = theBox.getGatewayId() != -1L;
		Class theActivityClass = theGatewayAdded ? CHActivity.getActivityClass() : SettingsActivity.getActivityClass();
		Intent theIntent = new Intent(aActivity.getApplicationContext(), theActivityClass);
		// NEW_TASK combined with CLEAR_TASK clears the existing task, so the started screen
		// becomes the root of the back stack.
		theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		aActivity.startActivity(theIntent);

		// Zero for both animation ids suppresses the transition animation.
		aActivity.overridePendingTransition(0,0);
	}
}
