/*
 * Save copies the name and icon into the scenario. It then returns to the edit screen or, when
 * returnToDetail is false, shows the progress bar and saves through ScenarioSaveTask.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.task.ScenarioSaveTask;

final class ScenarioNameSaveClickListener implements View.OnClickListener {
	
	/** Calling fragment */
	private ScenarioNameFragment fragment;
	
	/**
	 * Constructor
	 * @param callingFragment The calling fragment
	 */
	ScenarioNameSaveClickListener(ScenarioNameFragment callingFragment) {
		fragment = callingFragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.updateScenarioFromFields();
		if (fragment.returnToDetail) {
			fragment.showEditScreen();
		} else {
			fragment.progressBar.setVisibility(View.VISIBLE);
			new ScenarioSaveTask(fragment, fragment.scenario).execute(new Integer[]{Integer.valueOf(-1)});
		}
	}

}
