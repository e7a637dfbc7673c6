/*
 * Starts the fragment's target check thread with true and the position captured at construction,
 * whatever button it is attached to; the which argument is ignored.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	private DestinationAlertsFragment fragment;
	private int position;
	
	public ConfirmDialogClickListener(DestinationAlertsFragment outerInstance, int position) {
		fragment = outerInstance;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.startTargetCheckThread(true, position);
	}
}
