/*
 * Performs the device save and reports the result. execute writes the collected attributes. Only
 * when that succeeds and a user popup exists does it also assign the user name, and that second
 * response replaces the first. onExecutionFinished hides the progress overlay, returns to the
 * device list and shows a success or failure dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.List;

final class SaveAsyncCallback implements M2MBoxAsyncCallback {

	private DevicePairingResultSaveClickListener clickListener;
	private M2MBox box;
	private List attributes;
	private String userName;

	SaveAsyncCallback(DevicePairingResultSaveClickListener clickListener, M2MBox box, List attributes, String userName) {
		this.clickListener = clickListener;
		this.box = box;
		this.attributes = attributes;
		this.userName = userName;
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		final long deviceID = this.clickListener.fragment.device.getDeviceId().getLongId();
		final M2MBoxResponse response = this.box.setDeviceAttributes(deviceID,
				(DeviceAttribute[]) this.attributes.toArray(new DeviceAttribute[this.attributes.size()]));
		if (response.mSuccess && this.clickListener.fragment.userAssignSpinner != null) {
			// When the none entry is chosen, an empty userName is sent as it is.
			return this.box.assignDeviceUserName(deviceID, userName);
		}
		return response;
	}

	@Override
	public final void onExecutionFinished(M2MBoxResponse response) {
		this.clickListener.fragment.progressBar.setVisibility(View.GONE);
		// The screen returns to the device list before the dialog appears, whether the save
		// succeeded or failed.
		this.clickListener.fragment.showDevicePicker();
		if (response.mSuccess) {
			UiUtils.showErrorDialog(this.clickListener.fragment.activity, R.string.alerts_save_success, new String[0]);
		} else {
			UiUtils.showErrorDialog(this.clickListener.fragment.activity, R.string.alerts_save_failed, new String[0]);
		}
	}

}
