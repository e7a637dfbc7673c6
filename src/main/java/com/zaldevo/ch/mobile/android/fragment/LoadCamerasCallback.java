/*
 * Async executor callback for the camera mosaic. execute requests devices in the Cameras product
 * group from the box. onExecutionFinished stores a successful device list in the fragment's
 * gateway snapshot under the box's gateway id, then signals handler4 and refreshes camera types
 * and status.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.List;

final class LoadCamerasCallback implements M2MBoxAsyncCallback {
    private CameraMosaicFragment fragment;
    private M2MBox box;

    LoadCamerasCallback(final CameraMosaicFragment fragment, final M2MBox box) {
        this.fragment = fragment;
        this.box = box;
    }

    public void onExecutionFinished(final M2MBoxResponse response) {
        if (response != null && response.mSuccess) {
            this.fragment.gatewaySnapshot.setDevices((List) response.mResponse, false, this.box.getGatewayId());
        }
        // These three steps run on failure too, so the mosaic is signalled and refreshed even when
        // no device list arrived.
        this.fragment.handler4.sendMessage(this.fragment.handler4.obtainMessage(0, true));
        CameraMosaicFragment.reportCameraTypes(this.fragment);
        CameraMosaicFragment.refreshAllCameraStatus(this.fragment);
    }

    public M2MBoxResponse execute() throws GenericServiceException {
        return this.box.getDevicesByProductGroup(ProductGroup.Cameras, true);
    }
}
