package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.fragment.ScenarioListFragment;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Toggles a scenario's selection when its icon is tapped. A tap on an entry in state 3, a running
 * scenario, clears it and stops the scenario instead.
 */
final class ScenarioItemToggleListener implements View.OnClickListener {
	
	private ScenarioListFragmentAdapter adapter;

	private ScenarioItemToggleListener(ScenarioListFragmentAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards the adapter.
	 */
	ScenarioItemToggleListener(ScenarioListFragmentAdapter adapter, byte unused) {
		this(adapter);
	}
	
	@Override
	public final void onClick(View view) {
		try {
			if (M2MBox.isBoxConnected()) {
				ImageView iconView = (ImageView) view.findViewById(R.id.icon);
				Long scenarioId = (Long) iconView.getTag();
				
				// Selection states are keyed by the Long scenario id held in the icon view's tag.
				Integer state = (Integer) this.adapter.selections.get(scenarioId);
				
				if (state != null && state == 3) {
					
					adapter.selections.put(scenarioId, null);
					
					// Stop the running scenario.
					((ScenarioListFragment) adapter.scenarioFragment).stopScenario(scenarioId);
					
				} else {
					
					Integer newState = null;
					
					// State 0 moves to 2. Any other state, including no entry, moves to 1.
					if (state != null && state == 0) {
						newState = 2;
					} else {
						newState = 1;
					}
					
					this.adapter.selections.put(scenarioId, newState);

					// Get the list view.
					ListView list = (ListView) this.adapter.activity.findViewById(R.id.scenario_list);
					int firstVisible = list.getFirstVisiblePosition();
					int lastVisible = list.getLastVisiblePosition();

					// Collect the ids of the visible items.
					List<Long> ids = new ArrayList<Long>();
					
					// Child views are indexed from 0 at the first visible position, so this covers
					// last - first + 1 rows. For example, positions 4 to 9 give children 0 to 5.
					for (int i = 0; i <= lastVisible - firstVisible; i++) {
						View v = list.getChildAt(i);
						
						if (v != null) {
							View iv = v.findViewById(R.id.icon);
							
							if (iv != null && iv.getTag() != null) {
								ids.add((Long) iv.getTag());
							}
						}
					}
					
					List<Long> selectedIds = this.adapter.getSelectedIds();
					
					// The tapped id is left out of the list passed to restoreSelection, so only
					// the other ids are handed on.
					selectedIds.remove(scenarioId);
					
					this.adapter.restoreSelection(selectedIds, ids);
					
					this.adapter.notifyDataSetChanged();

					// Update selection counter in action mode.
					this.adapter.scenarioFragment.updateSelection(this.adapter.getSelectedCount(), false);
					
				}
				
			}
		}
		catch (Exception e) {}
	}

}
