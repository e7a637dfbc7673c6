/*
 * Submits the consent answers gathered by ConsentFlow as the user's initial approvals and reports
 * the outcome to the flow's listener. The box executor calls execute for the remote call, then
 * hands its response to onExecutionFinished. On success, a separate thread refreshes the user's
 * personal details and geofences.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class ApprovalSubmitCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private ConsentFlow flow;

    ApprovalSubmitCallback(ConsentFlow flow, M2MBox
            box) {
        this.flow = flow;
        this.box = box;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        // The flow's Boolean answers are passed as they stand. An answer whose step was never
        // shown keeps the value loaded from the auth details, which may be null.
        return this.box.setInitialApprovals(this.flow.userName, this.flow.acceptTerms,
                this.flow.approvePrivacy,
                this.flow.authorizeLocation, this.flow.authorizeMarketing);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response) {
        // On success the listener gets onSuccess and the profile refreshes in the background. On
        // failure only onFailure runs and there is no refresh.
        if (response.mSuccess) {
            if (this.flow.listener != null) {
                flow.listener.onSuccess();
            }

            //refresh profile in background
            Thread t = new Thread(new ProfileRefreshRunnable(this.flow));
            // This is a plain thread, so the refresh does not hold up the caller. Nothing waits
            // for it or reports its result.
            t.start();

        } else {
            if (this.flow.listener != null) {
                flow.listener.onFailure();
            }
        }
    }
}
