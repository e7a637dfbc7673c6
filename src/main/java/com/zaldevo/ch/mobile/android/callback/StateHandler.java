package com.zaldevo.ch.mobile.android.callback;

/**
 * State handler
 */
public interface StateHandler {

    /**
     * @return true if ready, false otherwise
     */
    boolean isReady();

    /**
     * Takes any number of untyped arguments; callers and implementers must agree on their meaning.
     */
    void notifyEvent(Object... obj);

    void reset();
}
