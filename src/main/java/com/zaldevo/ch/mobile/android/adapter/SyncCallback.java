/*
 * Runs the device sync as an M2MBoxAsyncCallback. execute sends the synchronize request.
 * onExecutionFinished then closes the progress dialog that SyncConfirmListener opened and shows a
 * success or failure toast, passing along whether the device is a tablet.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.app.ProgressDialog;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SyncCallback implements M2MBoxAsyncCallback {

	private M2MBox box;
	private SyncConfirmListener syncListener;
	private ProgressDialog progressDialog;

	SyncCallback(SyncConfirmListener syncListener, M2MBox box, ProgressDialog progressDialog) {
		this.syncListener = syncListener;
		this.box = box;
		this.progressDialog = progressDialog;
	}
	
	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return this.box.synchronizeDevices();
	}

	@Override
	public final void onExecutionFinished(M2MBoxResponse response) {
		// Any error while dismissing the dialog is swallowed, so the toast below is still shown.
		try {
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
		}
    	catch (Exception e) {}
		
		// A null response counts as a failure, the same as mSuccess being false.
		if (response != null && response.mSuccess) {
			UiUtils.showToastResource(this.syncListener.parentListener.adapter.activity,
									  R.string.synchronization_success,
									  UiUtils.isTablet(this.syncListener.parentListener.adapter.activity.getApplicationContext()));
		}
		else {
			UiUtils.showToastResource(this.syncListener.parentListener.adapter.activity,
									  R.string.synchronization_fail,
									  UiUtils.isTablet(this.syncListener.parentListener.adapter.activity.getApplicationContext()));
		}
	}

}
