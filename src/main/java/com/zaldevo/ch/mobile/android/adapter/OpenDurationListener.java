package com.zaldevo.ch.mobile.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;

final class OpenDurationListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;
	private int duration;
	
	OpenDurationListener(ScenarioListAdapter adapter, int duration) {
		this.adapter = adapter;
		this.duration = duration;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt(ScenarioDetailFragment.layoutKeyName, R.layout.scenario_duration_form);
		// The duration is stored under the action index key, so the receiving fragment must read
		// it from there.
		bundle.putInt(ScenarioDetailFragment.actionIndexKeyName, duration);
		adapter.openFragment(bundle);
	}
}
