/*
 * Runs the logout sequence when the dialog button is clicked. It clears the shared IntStack,
 * disconnects and later resets the M2MBox and its singleton, and stops the notification service
 * when notifications are enabled. It also clears cached bitmaps and the saved menu type, and
 * stores the checkbox choice in the authentication preferences. Unless the box is checked, it
 * clears the default login and opens either the main activity with a logout request or the login
 * screen. The activity is finished in both cases.
 */
package com.zaldevo.ch.mobile.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.zaldevo.ch.mobile.android.consent.IntStack;
import com.zaldevo.ch.mobile.android.service.NotificationService;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.linereader.BitmapCache;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;
	private CheckBox checkBox;

	LogoutDialogListener(CHBaseActivity activity, CheckBox checkBox) {
		this.activity = activity;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		// Read once and used twice: for the stored preference and for deciding whether to return
		// to a login screen.
		boolean isChecked = checkBox.isChecked();

		//Clear intent stack
		IntStack.getInstance().clear();

		//Close M2M Box and disconnect from webservice
		M2MBox m2mBox = M2MBoxSingleton.getInstance(activity);
		// getInstance can return null, so both this disconnect and the reset below are guarded.
		if(m2mBox != null) {
			m2mBox.disconnect();
		}
		// The assignment stores the notification setting in SettingsActivity.notificationEnabled.
		// The service is stopped only when it is true.
		if((SettingsActivity.notificationEnabled = PreferenceStore.isNotificationEnabled(activity.getBaseContext()))) {
			Intent intent = new Intent(activity.getApplicationContext(), NotificationService.class);
			activity.stopService(intent);
		}
		CHBaseActivity.onLaunch();

		//Remember the exit and log in choice
		SharedPreferences.Editor editor = activity.getSharedPreferences("AUTHENTICATION_PREFERENCES", Context.MODE_PRIVATE).edit();
		// The key is the output of AppHelper.encryptToHex for the key name, so any reader of this
		// flag must build the key the same way.
		editor.putBoolean(AppHelper.encryptToHex("346632C27569F8907AA3BEA67B90CCFC", "exit_and_log_in_key"), isChecked);
		editor.apply();

		PreferenceStore.saveMenuItemType(activity.getApplicationContext(), -1);
		BitmapCache.getInstance(activity.getApplicationContext()).clear();

		if(m2mBox != null) {
			m2mBox.reset(true);
		}
		M2MBoxSingleton.reset();

		//Return to login page
		if(!isChecked) {

			//Clear default login details
			PreferenceStore.clearDefaultLogin(activity);
			
			Intent logIntent;
			// From SettingsActivity, the main activity class is brought back single-top with
			// logoutRequested set. From any other screen, the login class starts with CLEAR_TOP
			// and needSplashAnimation set to false.
			if(activity instanceof SettingsActivity) {
				logIntent = new Intent(activity.getApplicationContext(), CHActivity.getActivityClass());
				logIntent.putExtra("logoutRequested", true);
				logIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				
			} else {
				logIntent = new Intent(activity.getApplicationContext(), Login.getLoginClass(activity.getApplicationContext()));
				logIntent.putExtra("needSplashAnimation", false);
				logIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}

			activity.startActivity(logIntent);
			// Passing 0 for both animations removes the transition animation.
			activity.overridePendingTransition(0, 0);
		}
		// Finishing happens on both paths; with the box checked, no new activity is started.
		activity.finish();		
	}
}
