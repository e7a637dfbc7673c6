/*
 * Listener contract signalling an operation's start, then its success flag and opcode.
 */
package com.zaldevo.ch.mobile.android.callback;

public interface ProgressCallback {

    void onStart();

    void onResult(boolean isSuccess, int opcode);
}
