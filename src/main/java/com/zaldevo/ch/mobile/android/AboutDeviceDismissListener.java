package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

/**
 * <p>
 * When the dialog is dismissed this sets the flag back.
 * </p>
 */
final class AboutDeviceDismissListener implements DialogInterface.OnDismissListener {
	private AboutDeviceClickListener owner;

	AboutDeviceDismissListener(AboutDeviceClickListener ownerArg) {
		owner = ownerArg;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Clearing the shared flag lets the next click open the about dialog again.
		owner.dialogShown[0] = false;
	}
}
