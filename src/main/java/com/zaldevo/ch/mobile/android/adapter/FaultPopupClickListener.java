package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PopupItem;

import java.util.List;

final class FaultPopupClickListener implements View.OnClickListener {

	/** Host adapter */
	private ScenarioListFragmentAdapter adapter;

	/** Reasons why a location scenario may not be running */
	private List messages;
	
	/** Creates a new instance for the provided host adapter and reasons */
	FaultPopupClickListener(ScenarioListFragmentAdapter adapter, List messages) {
		this.adapter = adapter;
		this.messages = messages;
	}

	/** Show popup menu on click */
	@Override
	public final void onClick(View v) {
		// Clearing first keeps repeated clicks from stacking items. Items are numbered from 0, and
		// a null or empty list shows no popup.
		adapter.faultPopup.clearItems();
		if ((messages != null) && (messages.size() > 0)) {
			for (int i = 0, id = 0; i < messages.size(); i++, id++) {
				adapter.faultPopup.addItem(new PopupItem(id, (String) messages.get(i), null));
			}
			adapter.faultPopup.showAtAnchor(v);
		}
	}
};
