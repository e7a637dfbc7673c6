/*
 * Asynchronous callback for the ordinary camera snapshot: execute asks the box to save an image
 * for the listener's device, and onExecutionFinished sends handler messages 101 with arg1 4 and
 * 102 with true, then shows a success or failure toast.
 */
package com.zaldevo.ch.mobile.android.adapter;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SnapshotCallback implements M2MBoxAsyncCallback {
	private M2MBox box;
	private SnapshotClickListener clickListener;

	SnapshotCallback(SnapshotClickListener clickListener, M2MBox box) {
		this.clickListener = clickListener;
		this.box = box;
	}

	@Override
	public final void onExecutionFinished(M2MBoxResponse result) {
		clickListener.owner.handler.sendMessage(clickListener.owner.handler
				.obtainMessage(101, 4, 0));
		clickListener.owner.handler.sendMessage(clickListener.owner.handler
				.obtainMessage(102, Boolean.valueOf(true)));

		// The toast is shown only while the fragment is still added; the handler messages go out
		// either way.
		if (clickListener.owner.fragment.isAdded()) {
			UiUtils.showToastMessage(
					clickListener.owner.activity,
					clickListener.owner.activity
							.getString(result.mSuccess ? R.string.camera_snapshot_message_success
									: R.string.camera_snapshot_message_failure), 0, 0, 0,
					clickListener.owner.isTablet);
		}
	}

	@Override
	public final M2MBoxResponse execute() throws GenericServiceException {
		return this.box.saveImageSnapshot(clickListener.deviceId);
	}
}
