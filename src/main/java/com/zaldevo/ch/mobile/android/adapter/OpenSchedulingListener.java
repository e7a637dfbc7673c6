/*
 * Opens the adapter's detail fragment on the scheduling form layout, but only for scenarios whose
 * type is not MANUAL.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;
import com.mellano.ch.api.model.enums.ScenarioType;

final class OpenSchedulingListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;
	
	OpenSchedulingListener(ScenarioListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// For a MANUAL scenario the click does nothing, and no fragment is opened.
		if (adapter.scenario.getType() != ScenarioType.MANUAL) {
			Bundle bundle = new Bundle();
			bundle.putInt(ScenarioDetailFragment.layoutKeyName, R.layout.scenario_scheduling_form);
			adapter.openFragment(bundle);
		}
	}
}
