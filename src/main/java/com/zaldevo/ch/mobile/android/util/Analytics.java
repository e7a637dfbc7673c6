package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.os.SystemClock;

import com.zaldevo.ch.mobile.android.storage.ProfilingStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Measures how long events and server calls take and keeps the statistics in the ProfilingStore,
 * one row per event or method name, under the category "event" or "call".
 */
public final class Analytics {
    private static Analytics instance = null;

    private final Map<String, Long> startTimes = new HashMap<String, Long>();

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * Drops the measurements still running; the stored statistics stay.
     */
    public static synchronized void reset() {
        instance = null;
    }

    public static List<ProfilingEntry> getProfilingEntries(Context context) {
        return new ProfilingStore(context.getApplicationContext()).getAllMeasurements();
    }

    public final void startEvent(AnalyticsEvent event) {
        start("event", event.name());
    }

    public final void endEvent(Context context, AnalyticsEvent event) {
        end(context, "event", event.name());
    }

    public final void callStarted(String methodName) {
        start("call", methodName);
    }

    public final void callFinished(Context context, String methodName) {
        end(context, "call", methodName);
    }

    private void start(String category, String key) {
        synchronized (startTimes) {
            startTimes.put(category + ":" + key, SystemClock.elapsedRealtime());
        }
    }

    /**
     * Records the time since the matching start; an end without a start records nothing.
     */
    private void end(Context context, String category, String key) {
        Long startTime;
        synchronized (startTimes) {
            startTime = startTimes.remove(category + ":" + key);
        }
        if (startTime != null && context != null) {
            new ProfilingStore(context.getApplicationContext()).recordMeasurement(key, category, SystemClock.elapsedRealtime() - startTime);
        }
    }
}
