/*
 * Dialog button handler that opens the settings activity class with SWITCH_SITE_KEY set and
 * CLEAR_TOP, without a transition animation. Before that, it locks the orientation to portrait
 * when the device is not a tablet and sets the activity's isTaskRoot field to true.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;

final class SwitchSiteDialogListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	SwitchSiteDialogListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		//Force portrait orientation unless on a tablet
		if(!CHBaseActivity.isTablet) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		activity.isTaskRoot = true;

		Intent intent = new Intent(activity.getApplicationContext(), SettingsActivity.getActivityClass());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("SWITCH_SITE_KEY", true);
		activity.startActivity(intent);
		activity.overridePendingTransition(0, 0);	
	}
}
