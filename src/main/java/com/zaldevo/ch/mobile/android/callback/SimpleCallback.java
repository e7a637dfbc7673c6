/*
 * Single-method listener contract invoked on completion, with no arguments.
 */
package com.zaldevo.ch.mobile.android.callback;

public interface SimpleCallback {

    void onComplete();
}
