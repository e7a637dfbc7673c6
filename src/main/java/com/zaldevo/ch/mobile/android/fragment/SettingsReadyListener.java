/*
 * Callback that SettingsFragment invokes once onResume has finished configuring its view.
 */
package com.zaldevo.ch.mobile.android.fragment;

public interface SettingsReadyListener {
    void onReady();
}
