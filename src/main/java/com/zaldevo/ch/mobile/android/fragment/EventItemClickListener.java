package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 *	A Dynamic Caller for an Event Item's onClick()
 */
final class EventItemClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	private TargetTag item;
	private MonitoredEntranceAddClickListener owner;
	
	/* ________________________ Constructor / Initialization _________________________ */
	EventItemClickListener(MonitoredEntranceAddClickListener owner, TargetTag item) {
		this.owner = owner;
		this.item = item;
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		// Passes the owner's fragment, the clicked view and this item's type to showEntranceTypeMenu, so
		// each instance is tied to one item.
		this.owner.fragment.showEntranceTypeMenu(v, this.item.type);
	}
}
