package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Executable implementation to start video session playback.
 */
final class StartPlaybackCallback implements M2MBoxCallback {

    /** Reference to the owning task. */
    private StartPlaybackTask task;

    /** Reference to the administration layer. */
    private M2MBox box;

    /**
     * Sole constructor.
     * @param task reference to the owning task.
     * @param box administration layer.
     */
    StartPlaybackCallback(StartPlaybackTask task, M2MBox box) {
        this.task = task;
        this.box = box;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // recordId is the task field set in doInBackground, so this must run after that
        // assignment.
        return box.startVideoPlayback(task.recordId);
    }

}
