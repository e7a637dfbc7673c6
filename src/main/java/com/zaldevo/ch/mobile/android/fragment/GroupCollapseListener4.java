package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

// Listener for list group collapse events
final class GroupCollapseListener4 implements ExpandableListView.OnGroupCollapseListener {
	private ScenarioListFragment fragment;
	
	GroupCollapseListener4(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		// Keeps the adapter's expanded state for this group in step with the list.
		fragment.adapter.setExpanded(groupPosition, false);
	}
}
