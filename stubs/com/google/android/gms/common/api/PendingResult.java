// Stand-in for Google Play services' PendingResult: a call's result, handed to the callback set
// on it. The stand-in calls answer at once, so the result is delivered when the callback is set.
package com.google.android.gms.common.api;

public class PendingResult {

    private final Result result;

    public PendingResult(Result result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback callback) {
        callback.onResult(result);
    }
}
