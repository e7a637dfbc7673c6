package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class DialogOptionClickListener implements DialogInterface.OnClickListener {
	private DestinationAlertsFragment fragment;
	private boolean selectNext;
	private int position;
	
	DialogOptionClickListener(DestinationAlertsFragment outerInstance, boolean selectNext, int position) {
		fragment = outerInstance;
		this.selectNext = selectNext;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// changed is cleared before leaving. With selectNext false it goes back, and with true it
		// navigates to the stored position.
		fragment.changed = false;
		if (!selectNext) {
			fragment.activity.onRefresh();
		} else {
			fragment.activity.onSiteChanged(position);
		}
	}
}
