package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ActionsCountClickListener implements View.OnClickListener {
	
	private ScenarioListAdapter fragment;

	ActionsCountClickListener(ScenarioListAdapter fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The action count is one past the last existing index.
		ScenarioListAdapter.openActionSettings(fragment, fragment.scenario.getActions().size());
	}
}
