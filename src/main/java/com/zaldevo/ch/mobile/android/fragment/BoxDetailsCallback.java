/*
 * Fetches gateway details through M2MBox and, when the fetch succeeds, asks
 * GatewaySettingsFragment to redraw them. execute makes the request and onExecutionFinished
 * consumes its result.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class BoxDetailsCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private boolean forceRefresh;
    private GatewaySettingsFragment fragment;

    BoxDetailsCallback(GatewaySettingsFragment boxFragment, M2MBox box, boolean forceRefresh) {
        this.fragment = boxFragment;
        this.box = box;
        this.forceRefresh = forceRefresh;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        // forceRefresh is passed through unchanged, so what it does is decided by getBoxDetails.
        return this.box.getBoxDetails(this.forceRefresh);
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final void onExecutionFinished(M2MBoxResponse boxResponse) {
        // The redraw is skipped when the fragment is no longer visible, the response is null or
        // mSuccess is false, and no error is shown in any of those cases.
        if (this.fragment.isVisible() && boxResponse != null && boxResponse.mSuccess) {
            this.fragment.refreshGatewayDetails();
        }
    }
}
