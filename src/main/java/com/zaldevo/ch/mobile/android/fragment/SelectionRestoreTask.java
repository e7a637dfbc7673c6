package com.zaldevo.ch.mobile.android.fragment;

/**
 * Ends the contextual action mode on the UI thread once leftover selections
 * have been handed to the adapter.
 * 
 */
final class SelectionRestoreTask implements Runnable {
	private ScenarioListFragment fragment;
	
	SelectionRestoreTask(ScenarioListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		// Posted once per leftover id.
		fragment.updateSelection(fragment.adapter.getSelectedCount(), true);
	}
}
