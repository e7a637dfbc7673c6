/*
 * Opens the adapter's detail fragment with a bundle naming the duration form layout and the index
 * of the action it edits.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.os.Bundle;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioDetailFragment;

final class OpenDurationListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;
	private int actionIndex;
	
	OpenDurationListener(ScenarioListAdapter adapter, int actionIndex) {
		this.adapter = adapter;
		// The index is captured at construction and reused on every click.
		this.actionIndex = actionIndex;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt(ScenarioDetailFragment.layoutKeyName, R.layout.scenario_duration_form);
		// The duration form opens for the action at this index.
		bundle.putInt(ScenarioDetailFragment.actionIndexKeyName, actionIndex);
		adapter.openFragment(bundle);
	}
}
