/*
 * Opens the host adapter's action settings on click, passing the scenario's action count, one past
 * its last action's index.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ActionsCountClickListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;

	ActionsCountClickListener(ScenarioListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ScenarioListAdapter.openActionSettings(adapter, adapter.scenario.getActions().size());
	}
}
