/*
 * Sends a new time zone to the gateway and reports the result. execute reads the label the user
 * picked from the fragment's time zone adapter and sends it through M2MBox. onExecutionFinished
 * closes the progress dialog and shows a success or failure toast, and on failure it rolls back
 * the button and the dropdown.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.ProgressDialog;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SetTimeZoneCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private TimeZoneConfirmListener parent;
    private ProgressDialog progressDialog;

    SetTimeZoneCallback(TimeZoneConfirmListener timeZoneConfirmListener, M2MBox box, ProgressDialog progressDialog) {
        this.parent = timeZoneConfirmListener;
        this.box = box;
        this.progressDialog = progressDialog;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        // The adapter label at the confirmed position is sent unchanged as the time zone string.
        String text = this.parent.parent.fragment.timeZoneAdapter.getItemLabel(this.parent.position);
        return this.box.setGatewayTimezone(text);
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final void onExecutionFinished(M2MBoxResponse response) {
        // The progress dialog is dismissed before the visibility check, so it closes even when the
        // fragment has gone.
        this.progressDialog.dismiss();
        if (this.parent.parent.fragment.isVisible()) {
            // A null response counts as a failure, the same as mSuccess being false.
            if (response == null || !response.mSuccess) {
                // Restore the previous time zone on failure
                UiUtils.showToastResource(this.parent.parent.fragment.activity, R.string.homebox_time_zone_fail, this.parent.parent.fragment.isTablet);
                // originalText is the button label captured before the pick, so both the label and
                // the dropdown selection return to it.
                this.parent.parent.button.setText(this.parent.parent.originalText);
                this.parent.parent.fragment.selectTimeZone(this.parent.parent.originalText);
                return;
            }
            UiUtils.showToastResource(this.parent.parent.fragment.activity, R.string.homebox_time_zone_success, this.parent.parent.fragment.isTablet);
        }
    }
}
