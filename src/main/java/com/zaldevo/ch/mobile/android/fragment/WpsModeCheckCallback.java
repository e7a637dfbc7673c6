/*
 * Reads the gateway's current WPS status through M2MBox and decides from it whether the WPS mode
 * change goes ahead. The fragment's loading overlay is hidden here only when the change does not
 * go ahead.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.gateway.GatewayWPSStatus;
import com.mellano.ch.mobile.api.model.response.GatewayWPSStatusResponse;

/**
 * Re-checks the WPS status before a mode change. Only DISABLE goes on to startBackgroundRequest.
 */
final class WpsModeCheckCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private GatewaySettingsFragment fragment;

    WpsModeCheckCallback(GatewaySettingsFragment boxFragment, M2MBox box) {
        this.fragment = boxFragment;
        this.box = box;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        Log.d(GatewaySettingsFragment.TAG, "Fetching WPS status for mode update");
        return this.box.getWPSStatus();
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final void onExecutionFinished(M2MBoxResponse statusResponse) {
        Log.d(GatewaySettingsFragment.TAG, "Done");
        // A null response ends the callback without changing the UI.
        if (statusResponse != null) {
            // A response with no payload hides the overlay, if the fragment is visible, and stops.
            // mSuccess is not checked anywhere in this callback.
            if (statusResponse.mResponse == null) {
                if (this.fragment.isVisible()) {
                    this.fragment.loadingOverlay.setVisibility(View.GONE);
                }
                return;
            }
            // The payload is cast to GatewayWPSStatusResponse, and any other payload type throws
            // ClassCastException here.
            GatewayWPSStatus status = ((GatewayWPSStatusResponse) statusResponse.mResponse).getGatewayWPSStatus();
            // startBackgroundRequest runs even when the fragment is hidden; only the already-enabled
            // branch checks visibility.
            if (status == GatewayWPSStatus.DISABLE) {
                GatewaySettingsFragment.startBackgroundRequest(this.fragment);
            } else if (this.fragment.isVisible()) {
                // Every status other than DISABLE, including UNSUPPORTED and null, is reported
                // with the already-enabled message.
                this.fragment.wpsStatusText.setText(R.string.wps_already_enabled);
                // This removes the overlay so clicks reach the screen again.
                this.fragment.loadingOverlay.setVisibility(View.GONE);
            }
        }
    }
}
