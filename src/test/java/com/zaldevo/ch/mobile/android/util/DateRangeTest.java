package com.zaldevo.ch.mobile.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The history and recordings lists put an entry in the first range that contains its time.
 */
public class DateRangeTest {

    @Test
    public void containsFromItsStartUpToButNotIncludingItsEnd() {
        DateRange range = new DateRange(1000L, 2000L);
        assertTrue(range.contains(1000L));
        assertTrue(range.contains(1999L));
        assertFalse(range.contains(2000L));
        assertFalse(range.contains(999L));
    }
}
