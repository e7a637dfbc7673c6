/*
 * Posted once the session is established. It picks the RTSP URL when the loader's protocol is RTSP
 * and the HLS URL for any other value, including null, then passes it to onStreamReady with the
 * request id.
 */
package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.api.model.enums.VideoStreamProtocol;

final class PlayStreamRunnable implements Runnable {

    private SessionStatusChecker checker;

    PlayStreamRunnable(SessionStatusChecker sessionStatusChecker) {
        this.checker = sessionStatusChecker;
    }

    @Override
    public final void run() {
        String streamUrl = checker.outer.protocol == VideoStreamProtocol.RTSP
            ? checker.session.getStreamRtspUrl()
            : checker.session.getStreamHlsUrl();

        checker.outer.listener.onStreamReady(streamUrl, checker.outer.requestId);
    }
}
