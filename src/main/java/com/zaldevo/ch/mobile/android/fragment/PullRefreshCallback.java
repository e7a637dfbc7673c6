/*
 * Links the pull-to-refresh list to the fragment: each pull runs loadScenarios, which fetches
 * scenarios and posts message 0 to redraw the list. End and cancel do nothing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.RefreshListener;

final class PullRefreshCallback implements RefreshListener {
	private ScenarioListFragment fragment;
	
	PullRefreshCallback(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onRefreshStart() {
		// Start pull-down refresh task
		fragment.loadScenarios();
	}

	@Override
	public final void onRefreshEnd() {
	}

	@Override
	public final void onRefreshCancel() {
	}
}
