package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

/**
 * Executable implementation to fetch list of video records from the server.
 */
final class VideoRecordingListCallback implements M2MBoxCallback {

    /** Reference to the administration layer. */
    private M2MBox box;

    /** Current page. */
    private int page;

    /** Time from which to fetch data. */
    private long since;

    /**
     * Sole constructor.
     * @param box administration layer.
     * @param page current page.
     * @param since date in which to fetch data.
     */
    VideoRecordingListCallback(M2MBox box, int page, long since) {
        this.box = box;
        this.page = page;
        this.since = since;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // page and since are fixed at construction, so each page or time window needs its own
        // callback; the response is returned unchanged.
        return box.getVideoRecordingList(page, since);
    }

}
