package com.zaldevo.ch.mobile.android.util;

public final class ListPosition {
    /**
     * Starts at -1, below any valid list index. The offset starts at 0.
     */
    public int position = -1;
    public int offset   =  0;
}
