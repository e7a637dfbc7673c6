/*
 * Performs one status poll of a video session for StreamLoader on a thread of its own. It asks the
 * box for the session in progress and, when the status is ESTABLISHED, posts the session's stream
 * URL to the listener. Otherwise it has the loader start a fresh checker after one second, until
 * the shared retry counter runs out, and then posts onStreamFailed.
 */
package com.zaldevo.ch.mobile.android.util;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.VideoSession;
import com.mellano.ch.api.model.VideoSessionInProgress;
import com.mellano.ch.api.model.enums.VideoSessionStatus;

final class SessionStatusChecker extends Thread {

    final VideoSession session;
    final M2MBox box;
    final StreamLoader outer;

    SessionStatusChecker(StreamLoader outer, VideoSession videoSession, M2MBox m2MBox) {
        this.outer = outer;
        this.session = videoSession;
        this.box = m2MBox;
    }

    @Override
    public final void run() {
        VideoSessionInProgress sessionInProgress;
        VideoSessionStatus sessionStatus = null;
        String streamId = session.getStreamId();
        SessionFetchCallback sessionFetchCallback = new SessionFetchCallback(this, streamId);
        // Blocks this thread on the web-service call. A null or unsuccessful response, or a null
        // body, leaves the status null, which counts as not established.
        M2MBoxResponse response = box.executor(false, sessionFetchCallback);
        if (response != null && response.mSuccess) {
            sessionInProgress = (VideoSessionInProgress) response.mResponse;
            if (sessionInProgress != null) sessionStatus = sessionInProgress.getSessionStatus();
        }

        boolean established = sessionStatus != null && VideoSessionStatus.ESTABLISHED.name().equals(sessionStatus.name());
        if (established) {
            outer.handler.post(new PlayStreamRunnable(this));
        }
        else if (outer.retryCount++ < 30) {
            outer.handler.sendMessageDelayed(outer.handler.obtainMessage(2, session), 1000L);
        }
        else {
            outer.handler.post(new ReportFailureRunnable(this));
        }
    }
}
