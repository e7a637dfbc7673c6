/*
 * Passes changes in location-provider availability from the geofence callback to the scenario list
 * adapter and ignores position changes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.util.LocationCallback;

final class PresenceStateListener implements LocationCallback {
	private ScenarioListFragment fragment;
	
	PresenceStateListener(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLocationChanged() {
	}

	@Override
	public final void onProviderStateChanged(boolean gpsAvailable) {
		// The adapter is read when the callback runs, so onCreateView must have created it before
		// the callback is registered.
		fragment.adapter.setGpsAvailable(gpsAvailable);
	}
}
