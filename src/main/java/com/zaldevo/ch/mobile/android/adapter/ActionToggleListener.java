package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ActionToggleListener implements View.OnClickListener {
	
	private ScenarioListAdapter fragment;

	private ActionToggleListener(ScenarioListAdapter fragment) {
		this.fragment = fragment;
	}

	/**
	 * Package-level constructor used by the host adapter.
	 */
	ActionToggleListener(ScenarioListAdapter fragment, byte marker) {
		this(fragment);
	}

	@Override
	public final void onClick(View v) {
		ImageView statusIcon = (ImageView) v.findViewById(R.id.icon);
		// The action index is read from a tag on the child icon, not from the clicked view itself.
		Integer index = (Integer) statusIcon.getTag(R.string.scenario_action_index_tag_key);
		
		// Get current state for associated action
		Integer currentState = (Integer) fragment.checkedStates.get(index);

		// States 3 and 4 cannot be toggled
		boolean noOp = false;
		if (currentState != null) {
			noOp = (currentState == 3) || (currentState == 4);
		}

		if (!noOp) {
			Integer state;

			// Compute new state
			if ((currentState == null) || (currentState == 2)) {
				state = 1;
			} else {
				state = 2;
			}

			// Update selection
			fragment.checkedStates.put(index, state);
			fragment.hasSelection = fragment.countChecked() > 0;
			fragment.callback.resetSearchState();
			fragment.callback.updateSelection(fragment.countChecked(), true);
			fragment.notifyDataSetChanged();
		}
	}
}
