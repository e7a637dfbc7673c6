/*
 * Handles the outcome of starting a recording on one mosaic item view. Both a start and a failure
 * set the camera's entry in the grid's pending recordings map to false.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.consent.RecordingListener;
import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * A callback for starting a recording on a mosaic item
 */
final class RecordingStartCallback implements RecordingListener {
    private CameraMosaicGridLayout gridLayout;
    private View itemView;

    RecordingStartCallback(CameraMosaicGridLayout grid, View itemView) {
        this.gridLayout = grid;
        this.itemView = itemView;
    }

    @Override
    public final void onStarted(long cameraId) {
        gridLayout.pendingRecordings.put(cameraId, false);
    }

    @Override
    public final void onStopped(long cameraId) {
    }

    /**
     * On failure the item's recording indicator animation is stopped and the indicator hidden, and
     * a toast is shown before the pending entry is reset.
     */
    @Override
    public final void onFailed(long cameraId) {
        Log.e(CameraMosaicGridLayout.TAG, "Error starting video recording");

        itemView.findViewById(R.id.recording_indicator).clearAnimation();
        itemView.findViewById(R.id.recording_indicator).setVisibility(View.GONE);

        UiUtils.showToastResource(gridLayout.activity, R.string.camera_recording_start_failed, false);

        gridLayout.pendingRecordings.put(cameraId, false);
    }
}
