/*
 * Replaces the fragment in the screen container with a name fragment for the host adapter's
 * scenario, sliding it in from the right.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioNameFragment;

final class OpenDetailsListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;
	
	OpenDetailsListener(ScenarioListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		ScenarioNameFragment scenarioNameFragment = new ScenarioNameFragment();
		scenarioNameFragment.scenario = adapter.scenario;
		
		// Switch holding fragment
		FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		transaction.replace(R.id.screen, scenarioNameFragment);
		// Allowing state loss avoids an exception when the activity's state is already saved, at
		// the risk of losing the switch.
		transaction.commitAllowingStateLoss();
	}
}
