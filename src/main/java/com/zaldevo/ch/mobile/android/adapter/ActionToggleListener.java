/*
 * Toggles an action's checked state in the host adapter when its row is clicked: the action index
 * is read from a tag on the row's icon, the state flips between 1 and 2, and then the adapter's
 * selection flag, its callback and the list are refreshed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ActionToggleListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;

	private ActionToggleListener(ScenarioListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Package-level constructor used by the host adapter.
	 */
	ActionToggleListener(ScenarioListAdapter adapter, byte marker) {
		this(adapter);
	}

	@Override
	public final void onClick(View v) {
		ImageView statusIcon = (ImageView) v.findViewById(R.id.icon);
		Integer index = (Integer) statusIcon.getTag(R.string.scenario_action_index_tag_key);
		
		// Get current state for associated action
		Integer currentState = (Integer) adapter.checkedStates.get(index);

		// States 3 and 4 cannot be toggled
		boolean noOp = false;
		if (currentState != null) {
			noOp = (currentState == 3) || (currentState == 4);
		}

		if (!noOp) {
			Integer state;

			// Compute new state
			if ((currentState == null) || (currentState == 2)) {
				// A missing entry or state 2 becomes 1, and any other toggleable state, such as 1
				// or 0, becomes 2.
				state = 1;
			} else {
				state = 2;
			}

			// Update selection
			adapter.checkedStates.put(index, state);
			// Recounted after the put so the flag matches the new state.
			adapter.hasSelection = adapter.countChecked() > 0;
			adapter.callback.resetSearchState();
			adapter.callback.updateSelection(adapter.countChecked(), true);
			adapter.notifyDataSetChanged();
		}
	}
}
