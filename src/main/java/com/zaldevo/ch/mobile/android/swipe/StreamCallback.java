package com.zaldevo.ch.mobile.android.swipe;

public interface StreamCallback {

    void onStreamFailed(final Long requestId);
    /**
     * Passes the URL of the stream that is ready to play with the request id.
     */
    void onStreamReady(final String url, final Long requestId);

    void onStreamStopped(final Long requestId);
}
