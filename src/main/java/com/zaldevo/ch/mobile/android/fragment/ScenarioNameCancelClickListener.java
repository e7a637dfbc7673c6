/*
 * Cancel returns to the edit screen for an existing scenario and to the list for a new one,
 * without copying the typed name or icon into the scenario.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class ScenarioNameCancelClickListener implements View.OnClickListener {
	
	/** Calling fragment */
	private ScenarioNameFragment fragment;
	
	/**
	 * Constructor
	 * @param callingFragment The calling fragment
	 */
	ScenarioNameCancelClickListener(ScenarioNameFragment callingFragment) {
		fragment = callingFragment;
	}
	
	@Override
	public void onClick(View view) {
		if (!fragment.isNewScenario) {
			fragment.showEditScreen();
		} else {
			fragment.showListScreen();
		}
	}

}
