/*
 * Handles Next on the name screen of a new scenario. It copies the trimmed name and the selected
 * icon's resource entry name into the fragment's scenario, then replaces the screen container with
 * a ScenarioEditFragment sliding in from the right.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class NextClickListener implements View.OnClickListener {

	/** Calling fragment */
	private ScenarioNameFragment fragment;
	
	/**
	 * Constructor
	 * @param callingFragment The calling fragment
	 */
	NextClickListener(ScenarioNameFragment callingFragment) {
		fragment = callingFragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.activity.hideSoftKeyboard();
		fragment.scenario.setName(fragment.nameEditText.getText().toString().trim());
		fragment.scenario.setBackgroundPictureName(fragment.getResources().getResourceEntryName(fragment.iconResourceIds.get(fragment.selectedIconIndex)));

		ScenarioEditFragment newFragment = new ScenarioEditFragment();

		// The scenario is handed over through a static field of ScenarioEditFragment, not fragment
		// arguments, and is set before the commit.
		ScenarioEditFragment.currentScenario = fragment.scenario;
		FragmentTransaction transaction = fragment.activity.getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		transaction.replace(R.id.screen, newFragment);
		transaction.commitAllowingStateLoss();
	}

}
