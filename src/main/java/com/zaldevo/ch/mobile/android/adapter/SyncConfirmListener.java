/*
 * Handles OK on the sync confirmation dialog. It gets the M2MBox singleton, shows an indeterminate
 * progress dialog and starts the sync asynchronously. SyncCallback later closes the dialog and
 * reports the result.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class SyncConfirmListener implements DialogInterface.OnClickListener {
	
	final SettingsItemClickListener parentListener;
	
	SyncConfirmListener(SettingsItemClickListener parentListener) {
		this.parentListener = parentListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		M2MBox box = M2MBoxSingleton.getInstance(this.parentListener.adapter.activity.getApplicationContext());
		
		ProgressDialog progress = ProgressDialog.show(
			parentListener.adapter.activity,
			"",
			parentListener.adapter.activity.getString(R.string.progress_synchronizing),
			true
		);
		
		// Touches outside the dialog leave it open, so it stays up until SyncCallback dismisses
		// it.
		progress.setCanceledOnTouchOutside(false);

		// Execute operation.
		box.executorAsync(false, new SyncCallback(this, box, progress));
	}

}
