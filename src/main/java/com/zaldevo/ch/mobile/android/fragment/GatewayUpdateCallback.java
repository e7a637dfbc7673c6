/*
 * Fetches the box details, passing true, when the async request runs. Once it finishes, it hides
 * the loading overlay and switches the fragment to the box screen.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.util.Log;
import android.view.View;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class GatewayUpdateCallback implements M2MBoxAsyncCallback {
    private M2MBox box;
    private WifiNetworkListFragment fragment;

    GatewayUpdateCallback(WifiNetworkListFragment fragment, M2MBox box) {
        this.fragment = fragment;
        this.box = box;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        Log.d(WifiNetworkListFragment.TAG, "Updating gateway settings");
        return box.getBoxDetails(true);
    }

    /**
     * The result is not checked, so the overlay is hidden and the box screen shown after a failure
     * too. A fragment that is no longer visible is left untouched.
     */
    @Override
    public void onExecutionFinished(M2MBoxResponse result) {
        Log.d(WifiNetworkListFragment.TAG, "Done");
        if (fragment.isVisible()) {
            fragment.loadingOverlay.setVisibility(View.GONE);
            fragment.showBoxFragment();
        }
    }
}
