/*
 * Opens the host adapter's action settings for the fixed action index given at construction, so
 * each listener targets its own action.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class IndexClickListener implements View.OnClickListener {
	
	private ScenarioListAdapter adapter;
	private int index;
	
	IndexClickListener(ScenarioListAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		ScenarioListAdapter.openActionSettings(adapter, index);
	}
}
