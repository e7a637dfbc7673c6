package com.zaldevo.ch.mobile.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On any broadcast, updates the site label on the owning screen; the intent is not inspected.
 */
final class ActivityBroadcastReceiver extends BroadcastReceiver {
	private CHBaseActivity activity;

	private ActivityBroadcastReceiver(CHBaseActivity activity) {
		this.activity = activity;}

	ActivityBroadcastReceiver(CHBaseActivity activity, byte marker) {
		this(activity);}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Only CHActivity and SettingsActivity react; other activities ignore the broadcast.
		if(activity instanceof CHActivity) {
			((CHActivity)activity).updateSiteLabel();
		} else if(activity instanceof SettingsActivity) {
			((SettingsActivity)activity).updateSiteLabel();
		}
	}
}
