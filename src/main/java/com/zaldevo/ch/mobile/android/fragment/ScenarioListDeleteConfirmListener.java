/*
 * Handles the Yes button of the delete dialog. It shows the progress bar, takes the first selected
 * scenario id and starts fingerprint authentication with a ScenarioDeleteCallback, which deletes
 * the scenario if authentication succeeds.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.zaldevo.ch.mobile.android.widget.FingerprintDialogFragment;

// Confirmation dialog listener for scenario removal
final class ScenarioListDeleteConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * Not private, so ScenarioDeleteCallback can reach the fragment's progress bar.
	 */
	final ScenarioListFragment fragment;
	
	ScenarioListDeleteConfirmListener(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Check fingerprint before removing scenario
		fragment.progressBar.setVisibility(View.VISIBLE);
		// Only the first selected id is deleted. The selection must not be empty, or get(0)
		// throws.
		Long scenarioId = (Long) fragment.adapter.getSelectedIds().get(0);
		DeleteScenarioTask backTask = new DeleteScenarioTask(fragment);
		FingerprintDialogFragment.getInstance().authenticate(fragment.activity,
				new ScenarioDeleteCallback(this, backTask, scenarioId), 0);
	}
}
