/*
 * Reacts to location provider changes for the scenario edit fragment by refreshing its list and
 * enabling the save button only while the provider is enabled; location updates themselves are
 * ignored.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.LocationCallback;

final class LocationStateListener implements LocationCallback {
  private ScenarioEditFragment owner;

  LocationStateListener(ScenarioEditFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onLocationChanged() {

  }

  @Override
  public final void onProviderStateChanged(final boolean enabled) {
    this.owner.adapter.notifyDataSetChanged();
    this.owner.activity.findViewById(R.id.btn_save).setEnabled(enabled);
  }
}
