/*
 * Runs after a MaintenanceModeThread finishes. It dismisses and clears the activity's progress
 * dialog, calls onScreenVisible on the fragment in R.id.screen when that fragment is a
 * BaseFragment, and then applies the gateway snapshot's maintenance flag through
 * updateMaintenanceMode.
 */
package com.zaldevo.ch.mobile.android;

import android.support.v4.app.Fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.BaseFragment;

final class MaintenanceRefreshRunnable implements Runnable {
	private MaintenanceModeThread owner;

	MaintenanceRefreshRunnable(MaintenanceModeThread owner) {
		this.owner = owner;
	}

	public final void run() {
		// progressDialog must be non-null on entry; it is set to null afterwards, so other code
		// can test it for null.
		owner.activity.progressDialog.dismiss();
		owner.activity.progressDialog = null;

		Fragment fragment = owner.activity.fragmentManager.findFragmentById(R.id.screen);
		if (fragment instanceof BaseFragment) {
			BaseFragment baseFragment = (BaseFragment) fragment;

			owner.activity.gatewaySnapshot.isMaintenanceMode();
			baseFragment.onScreenVisible();
		}

		owner.activity.updateMaintenanceMode(owner.activity.gatewaySnapshot.isMaintenanceMode());
	}
}
