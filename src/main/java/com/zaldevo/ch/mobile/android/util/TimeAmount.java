package com.zaldevo.ch.mobile.android.util;

public final class TimeAmount {
    /**
     * The value starts at -1, meaning none; the unit is 0 seconds, 1 minutes, 2 hours or 3 days.
     */
    public int value = -1;
    public int unit  =  0;
}
