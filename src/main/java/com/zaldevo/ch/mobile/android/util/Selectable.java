package com.zaldevo.ch.mobile.android.util;

/**
 * A list group that is open or closed.
 */
public final class Selectable {
    public boolean selected;
}
