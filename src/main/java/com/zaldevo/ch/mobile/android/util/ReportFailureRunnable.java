/*
 * Posted when session polling runs out of retries, it reports onStreamFailed with the loader's
 * request id.
 */
package com.zaldevo.ch.mobile.android.util;

final class ReportFailureRunnable implements Runnable {

    private SessionStatusChecker checker;

    ReportFailureRunnable(SessionStatusChecker sessionStatusChecker) {
        this.checker = sessionStatusChecker;
    }

    @Override
    public final void run() {
        checker.outer.listener.onStreamFailed(checker.outer.requestId);
    }
}
