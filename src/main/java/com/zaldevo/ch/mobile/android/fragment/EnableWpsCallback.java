/*
 * Sends the WPS START mode to the gateway and reports the outcome on GatewaySettingsFragment.
 * execute issues the request through M2MBox, and onExecutionFinished writes the result into the
 * fragment's WPS status text and hides its loading overlay.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.gateway.GatewayWPSMode;

final class EnableWpsCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private GatewaySettingsFragment fragment;

    EnableWpsCallback(GatewaySettingsFragment boxFragment, M2MBox box) {
        this.fragment = boxFragment;
        this.box = box;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        Log.d(GatewaySettingsFragment.TAG, "Enabling WPS");
        return this.box.setWPSMode(GatewayWPSMode.START);
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final void onExecutionFinished(M2MBoxResponse operationResponse) {
        Log.d(GatewaySettingsFragment.TAG, "Done");
        // The status text and overlay are changed only while the fragment is visible; otherwise
        // the result is only logged.
        if (this.fragment.isVisible()) {
            // mSuccess chooses between the enabled message and the error message.
            int resId = operationResponse.mSuccess ? R.string.wps_enabled : R.string.wps_error;
            this.fragment.wpsStatusText.setText(resId);
            this.fragment.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
