package com.zaldevo.ch.mobile.android.util;

/**
 * Data structure to associate a label with a numeric value (e.g., counter or statistic).
 */

public final class TaggedValue {
    /**
     * Plain mutable holder. Fields stay null, 0 and false until assigned.
     */
    public String   label;
    public int      count;
    public boolean  enabled;
}
