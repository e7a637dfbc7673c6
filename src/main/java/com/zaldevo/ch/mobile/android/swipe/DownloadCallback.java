package com.zaldevo.ch.mobile.android.swipe;

import java.util.List;

public interface DownloadCallback {
    /**
     * recordIds is a raw List, so element types are not checked at compile time.
     */
    void onDownloadFinished(final List recordIds, final boolean cancelled, int errorCode, int type);
}
