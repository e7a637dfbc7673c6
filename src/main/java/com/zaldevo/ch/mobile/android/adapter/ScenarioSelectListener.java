package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ScenarioSelectListener implements View.OnClickListener {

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
	ScenarioSelectListener(ScenarioListFragmentAdapter adapter, int position, boolean expanded) {
		this.adapter = adapter;
		this.position = position;
		this.expanded = expanded;
	}

	/**
	 * Report the click with the toggled expanded state to the parent fragment.
	 */
	@Override
	public final void onClick(View v) {
		// Reports the inverse of the expanded state captured at bind time, with false as the third
		// argument.
		adapter.scenarioFragment.onStatusUpdate(position, !expanded, false);
	}
};
