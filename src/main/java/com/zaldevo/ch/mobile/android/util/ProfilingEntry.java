package com.zaldevo.ch.mobile.android.util;

/**
 * Timing statistics of one measured key: average, minimum and maximum in milliseconds over count
 * samples.
 */
public final class ProfilingEntry {
    public String key;
    public long   avg;
    public long   min;
    public long   max;
    public int    count;

    /**
     * Folds the samples of another entry into this one. For example, avg 100 over 3 samples merged
     * with avg 200 over 1 sample gives avg 125 over 4 samples.
     */
    public final void merge(ProfilingEntry other) {
        int total = count + other.count;
        if (total > 0) {
            avg = (avg * count + other.avg * other.count) / total;
        }
        min = count == 0 ? other.min : Math.min(min, other.min);
        max = Math.max(max, other.max);
        count = total;
    }
}
