package com.zaldevo.ch.mobile.android.util;

/**
 * Told the result of a download: resultCode 0 on success with the name of the private file
 * holding the data, else a failure with the HTTP response code, if any.
 */
public interface StatusListener {
    void onStatus(int resultCode, String fileName, int httpResponseCode);
}
