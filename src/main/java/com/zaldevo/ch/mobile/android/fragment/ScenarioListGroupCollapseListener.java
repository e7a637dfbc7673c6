/*
 * Marks a group as collapsed in the adapter each time the list collapses it, so the adapter's
 * expanded state follows the list.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

// Listener for list group collapse events
final class ScenarioListGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	private ScenarioListFragment fragment;
	
	ScenarioListGroupCollapseListener(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		fragment.adapter.setExpanded(groupPosition, false);
	}
}
