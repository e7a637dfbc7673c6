package com.zaldevo.ch.mobile.android.fragment;

/**
 * The Enum FoldMode.
 */
public enum FoldMode {

    /** The Constant UNFOLD. */
    UNFOLD,

    /** The Constant SIDE. */
    SIDE;
}
