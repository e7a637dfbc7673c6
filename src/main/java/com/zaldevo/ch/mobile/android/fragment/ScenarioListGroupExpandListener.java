/*
 * Marks a group as expanded in the adapter each time the list expands it; works as the pair of the
 * collapse listener.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.widget.ExpandableListView;

// Listener for list group expand events
final class ScenarioListGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	private ScenarioListFragment fragment;
	
	ScenarioListGroupExpandListener(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		fragment.adapter.setExpanded(groupPosition, true);
	}
}
