/*
 * Sends one on-demand motion camera request on a background thread: run takes the M2MBox for the
 * application context, asks it to start the camera view for the device id, then shows a success or
 * failure toast on the activity's UI thread.
 */
package com.zaldevo.ch.mobile.android.task;

import android.app.Activity;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

/**
 * Asks a motion camera for an on-demand capture and tells the user whether the request went
 * through.
 */
public final class OnDemandMotionCameraThread extends Thread {
    private Long     deviceId;
    private Activity activity;

    public OnDemandMotionCameraThread(Long deviceId, Activity activity) {
        this.deviceId = deviceId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean success = false;
        try {
            M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
            M2MBoxResponse response = box.startMotionCameraViewOnDemand(deviceId);
            // A null response or any exception counts as failure.
            success = response != null && response.mSuccess;
        } catch (Exception e) {
            success = false;
        }
        final int message = success ? R.string.camera_snapshot_message_success : R.string.camera_snapshot_message_failure;
        // The toast is posted to the UI thread because run executes on this background thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UiUtils.showToastResource(activity, message, false);
            }
        });
    }
}
