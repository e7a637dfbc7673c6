/*
 * Posted by SettingsKeyboardLayoutListener 100 ms after the keyboard hides, to make the listener's
 * bottom view visible again.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class ShowViewRunnable implements Runnable {
    private SettingsKeyboardLayoutListener layoutListener;

    ShowViewRunnable(SettingsKeyboardLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public final void run() {
        layoutListener.bottomView.setVisibility(View.VISIBLE);
    }
}
