/*
 * Checks that Analytics folds each timed event into one profiling entry with running statistics,
 * and that an end with no start leaves the store empty. The test moves Robolectric's clock by hand
 * between startEvent and endEvent, so the measured durations are exact. Runs of 100 ms and 300 ms
 * give one LOGIN entry with count 2, min 100, max 300 and average (100 + 300) / 2 = 200.
 */
package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * Timed events end up in the profiling store, one entry per event with its running statistics,
 * which the about screen lists.
 */
@RunWith(RobolectricTestRunner.class)

public class AnalyticsTest {

    @Test
    public void eachTimedLoginIsFoldedIntoOneEntry() {
        Context context = RuntimeEnvironment.getApplication();

        Analytics.getInstance().startEvent(AnalyticsEvent.LOGIN);
        // Moving the shadow clock makes this run last exactly 100 ms, with no real waiting.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        Analytics.getInstance().endEvent(context, AnalyticsEvent.LOGIN);

        Analytics.getInstance().startEvent(AnalyticsEvent.LOGIN);
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // The second LOGIN run updates the first entry instead of adding a new one.
        Analytics.getInstance().endEvent(context, AnalyticsEvent.LOGIN);

        List<ProfilingEntry> entries = Analytics.getProfilingEntries(context);
        assertEquals(1, entries.size());
        ProfilingEntry entry = entries.get(0);
        assertEquals("LOGIN", entry.key);
        assertEquals(200L, entry.avg);
        assertEquals(100L, entry.min);
        assertEquals(300L, entry.max);
        assertEquals(2, entry.count);
    }

    @Test
    public void anEndWithoutAStartRecordsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        // No call of this name was started, so its end has no start time to measure from.
        Analytics.getInstance().callFinished(context, "getAllScenarios");
        assertEquals(0, Analytics.getProfilingEntries(context).size());
    }
}
