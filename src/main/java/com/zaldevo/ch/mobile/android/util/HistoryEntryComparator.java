/*
 * Sorts HistoryEntry objects, passed as plain Objects, so larger timestamps come first.
 */
package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.mobile.api.model.HistoryEntry;

import java.util.Comparator;

/**
 * Orders history entries newest first, by their timestamp.
 */
public final class HistoryEntryComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        long time1 = ((HistoryEntry) o1).getEntryDateTimestamp();
        long time2 = ((HistoryEntry) o2).getEntryDateTimestamp();
        // Compares instead of subtracting, so no long difference overflows an int; time1 5 and
        // time2 9 gives 1.
        return time1 < time2 ? 1 : (time1 == time2 ? 0 : -1);
    }
}
