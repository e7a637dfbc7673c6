/*
 * Opens the adapter's detail fragment with a bundle naming only the event settings form layout;
 * unlike the duration form, no action index is put in the bundle.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;

final class OpenEventSettingsListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;
	
	OpenEventSettingsListener(ScenarioListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt(ScenarioDetailFragment.layoutKeyName, R.layout.scenario_event_settings_form);
		adapter.openFragment(bundle);
	}
}
