package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class DialogOptionClickListener implements DialogInterface.OnClickListener {
	private DestinationAlertsFragment fragment;
	private boolean clearAll;
	private int position;
	
	DialogOptionClickListener(DestinationAlertsFragment outerInstance, boolean clearAll, int position) {
		fragment = outerInstance;
		this.clearAll = clearAll;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// changed is cleared before leaving. With clearAll false it goes back, and with true it
		// navigates to the stored position.
		fragment.changed = false;
		if (!clearAll) {
			fragment.activity.onRefresh();
		} else {
			fragment.activity.onSiteChanged(position);
		}
	}
}
