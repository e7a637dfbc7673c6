/*
 * Listener contract reporting a changed integer index, then a final completion.
 */
package com.zaldevo.ch.mobile.android.callback;

public interface IndexCallback {

    void onIndexChanged(int index);

    void onDone();
}
