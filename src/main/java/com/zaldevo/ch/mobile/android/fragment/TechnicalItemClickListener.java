package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 *	A Dynamic Caller for an Event Item's onClick()
 */
final class TechnicalItemClickListener implements View.OnClickListener {

	/* ______________________________ Stored Objects _______________________________ */
	private TargetTag item;
	private TechnicalEventAddClickListener owner;
	
	/* ________________________ Constructor / Initialization _________________________ */
	TechnicalItemClickListener(TechnicalEventAddClickListener owner, TargetTag item) {
		this.owner = owner;
		this.item = item;
	}

	/* _____________________________ Utility/Control Methods _________________________ */
	@Override
	public final void onClick(View v) {
		// Passes the owner's fragment, the clicked view and this item's type to showTechnicalTypeMenu, so
		// each instance is tied to one item.
		this.owner.fragment.showTechnicalTypeMenu(v, this.item.type);
	}
}
