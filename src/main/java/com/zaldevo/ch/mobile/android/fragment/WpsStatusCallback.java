/*
 * Fetches the gateway's WPS status and shows it on GatewaySettingsFragment: the status text,
 * whether the WPS button is enabled, and the support flag kept in GatewaySnapshot. All of this
 * happens only while the fragment is visible.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.gateway.GatewayWPSStatus;
import com.mellano.ch.mobile.api.model.response.GatewayWPSStatusResponse;

final class WpsStatusCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private GatewaySettingsFragment fragment;

    WpsStatusCallback(GatewaySettingsFragment boxFragment, M2MBox box) {
        this.fragment = boxFragment;
        this.box = box;
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final M2MBoxResponse execute() throws GenericServiceException {
        Log.d(GatewaySettingsFragment.TAG, "Fetching WPS status for display");
        return this.box.getWPSStatus();
    }

    @Override // com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback
    public final void onExecutionFinished(M2MBoxResponse wpsResponse) {
        Log.d(GatewaySettingsFragment.TAG, "Done");
        if (this.fragment.isVisible()) {
            // A null or unsuccessful response shows the status error text and leaves the button
            // and the snapshot unchanged.
            if (wpsResponse == null || !wpsResponse.mSuccess) {
                this.fragment.wpsStatusText.setText(R.string.wps_status_error);
                return;
            }
            // A successful response is expected to carry a GatewayWPSStatusResponse, and the cast
            // fails otherwise.
            GatewayWPSStatus status = ((GatewayWPSStatusResponse) wpsResponse.mResponse).getGatewayWPSStatus();
            // A missing status is also shown as an error, before anything is recorded.
            if (status == null) {
                this.fragment.wpsStatusText.setText(R.string.wps_status_error);
                return;
            }
            // Any status except UNSUPPORTED counts as supported, so DISABLE records true.
            GatewaySnapshot.getInstance(this.fragment.activity).setWPSSupported(status != GatewayWPSStatus.UNSUPPORTED);
            // The enable button follows the same rule, so it is disabled only for UNSUPPORTED.
            this.fragment.wpsEnableButton.setEnabled(status != GatewayWPSStatus.UNSUPPORTED);
            switch (status) {
                case UNSUPPORTED:
                    this.fragment.wpsStatusText.setText(R.string.wps_unsupported);
                    return;
                case ENABLE:
                    this.fragment.wpsStatusText.setText(R.string.wps_enabled);
                    return;
                case DISABLE:
                    this.fragment.wpsStatusText.setText(R.string.wps_disabled);
                    return;
                // Any other status constant leaves the text as it was.
                default:
                    return;
            }
        }
    }
}
