package com.zaldevo.ch.mobile.android.util;

/**
 * A piece of work run once a layout change is done; the result may be null.
 */
public interface Supplier {
    Object get();
}
