package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.gateway.CameraCommand;

/**
 * Sends one move command to a camera. The progress bar shown when the command was sent is hidden
 * once the box answers, whatever the outcome.
 */
final class CameraCommandCallback implements M2MBoxAsyncCallback {
    private CameraMosaicFragment fragment;
    private M2MBox box;
    private long deviceId;
    private CameraCommand command;

    CameraCommandCallback(CameraMosaicFragment fragment, M2MBox box, long deviceId, CameraCommand command) {
        this.fragment = fragment;
        this.box = box;
        this.deviceId = deviceId;
        this.command = command;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException {
        return box.sendCameraCommand(deviceId, command);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response) {
        if (fragment.isAdded()) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
