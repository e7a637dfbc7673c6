package com.zaldevo.ch.mobile.android.widget;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Displays a success or error message based on the result of the saveImageSnapshot REST service call.
 */
final class SnapshotCallback implements M2MBoxAsyncCallback {
    /**
     * Calls saveImageSnapshot for the parent's stream through M2MBox and shows the outcome as a
     * toast.
     */
    private ItemActionListener parent;
    private M2MBox box;

    /**
     * Constructor.
     *
     * @param parent    the parent {@link ItemActionListener}.
     * @param box       the {@link M2MBox} to save the snapshot to.
     */
    SnapshotCallback(ItemActionListener parent, M2MBox box) {
        this.parent = parent;
        this.box = box;
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response) {
        // The message depends only on mSuccess; whether the device is a tablet is passed as the
        // last argument.
        UiUtils.showToastMessage(
                parent.layout.activity,
                parent.layout.activity.getString(response.mSuccess ?
                        R.string.camera_snapshot_message_success :
                        R.string.camera_snapshot_message_failure),
                0, 0, 0,
                UiUtils.isTablet(parent.layout.activity.getApplicationContext())
        );
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        // Service errors propagate as GenericServiceException instead of as a response.
        return box.saveImageSnapshot(parent.streamId);
    }
}
