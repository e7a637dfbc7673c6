package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ScenarioExpandListener implements View.OnClickListener {

	/**
	 * Host adapter.
	 */
	private ScenarioListFragmentAdapter adapter;
	
	/**
	 * Position of associated scenario.
	 */
	private int position;
	
	/**
	 * Expanded flag of associated scenario.
	 */
	private boolean expanded;
	
	/**
	 * Creates a new instance for the provided host adapter, scenario position and expaned state.
	 */
	ScenarioExpandListener(ScenarioListFragmentAdapter adapter, int position, boolean expanded) {
		this.adapter = adapter;
		this.position = position;
		this.expanded = expanded;
	}

	/**
	 * Handle expanded state changes directly from parent fragment.
	 */
	@Override
	public final void onClick(View v) {
		// Same as ScenarioSelectListener but passes true. The captured expanded flag is stale
		// until the row is bound again.
		adapter.scenarioFragment.onStatusUpdate(position, !expanded, true);
	}
};
