package com.zaldevo.ch.mobile.android.util;

/**
 * A settings row: its label, the id that picks its tap action, and whether it has a checkbox.
 */

public final class TaggedValue {
    /**
     * Plain mutable holder. Fields stay null, 0 and false until assigned.
     */
    public String   label;
    public int      id;
    public boolean  checkable;
}
