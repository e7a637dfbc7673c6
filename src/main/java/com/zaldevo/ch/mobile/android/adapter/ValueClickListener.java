/*
 * On click, replaces the adapter's batteryMenu contents with a single row holding the text given
 * at construction, then shows the menu anchored to the clicked view.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PopupItem;

final class ValueClickListener 
	implements View.OnClickListener {

	private String text;
	private DeviceListFragmentAdapter owner;
	
	/**
	 * Constructor.
	 */
	ValueClickListener(DeviceListFragmentAdapter owner, String text) {
		this.owner = owner;
		this.text = text;
	}
	
	@Override
	public final void onClick(View v) {
		owner.batteryMenu.clearItems();
		owner.batteryMenu.addItem(new PopupItem(0, text, null));
		owner.batteryMenu.showAtAnchor(v);
	}
}
