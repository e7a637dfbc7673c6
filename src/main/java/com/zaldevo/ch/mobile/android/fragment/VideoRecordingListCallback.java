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

    /** Number of records to read. */
    private int maxResults;

    /** Index of the first record to read. */
    private long startIndex;

    /**
     * Sole constructor.
     * @param box administration layer.
     * @param maxResults number of records to read.
     * @param startIndex index of the first record to read.
     */
    VideoRecordingListCallback(M2MBox box, int maxResults, long startIndex) {
        this.box = box;
        this.maxResults = maxResults;
        this.startIndex = startIndex;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // maxResults and startIndex are fixed at construction, so each page needs its own
        // callback; the response is returned unchanged.
        return box.getVideoRecordingList(maxResults, startIndex);
    }

}
