/*
 * Dialog click handler that passes its activity to GatewayReloader.reloadWithDialog, whichever
 * button id it receives.
 */
package com.zaldevo.ch.mobile.android;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.consent.GatewayReloader;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
	private CHBaseActivity activity;

	DialogConfirmListener(CHBaseActivity activity) {
		this.activity = activity;}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		GatewayReloader.reloadWithDialog(activity);
	}
}
