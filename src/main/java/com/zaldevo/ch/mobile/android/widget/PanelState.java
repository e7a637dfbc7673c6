package com.zaldevo.ch.mobile.android.widget;

/**
 * States of a PanelView: IDLE at rest, SETTLING, DRAGGING and FLINGING while it moves, DISABLED,
 * and OPEN and CLOSED as getState reports a panel at rest.
 */
public enum PanelState {
    IDLE,
    SETTLING,
    DRAGGING,
    FLINGING,
    DISABLED,
    OPEN,
    CLOSED
}
