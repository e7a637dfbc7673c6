package com.zaldevo.ch.mobile.android.util;

import java.util.Date;

/**
 * A labelled period from start (included) to end (excluded), as built by
 * AppHelper.buildDateLabels; selected tells whether its list group is open.
 */
public final class DateRange {
    public Date    start;
    public Date    end;
    public String  label;
    public boolean selected;

    public DateRange(long start, long end) {
        this.start = new Date(start);
        this.end = new Date(end);
    }

    public final boolean contains(long time) {
        return time >= start.getTime() && time < end.getTime();
    }
}
