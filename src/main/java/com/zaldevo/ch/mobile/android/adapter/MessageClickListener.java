/*
 * Any click on the view it is attached to posts empty message 300 to the owning adapter's handler.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {

	private EnergyDeviceListAdapter owner;

	MessageClickListener(EnergyDeviceListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {	
		owner.handler.sendEmptyMessage(300);
	}

}
