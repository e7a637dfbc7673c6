/*
 * Forwards clicks on the settings home button to SettingsActivity.onBtnHomeClicked with the
 * clicked view.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class SettingsHomeClickListener implements View.OnClickListener {
    private SettingsActivity activity;

    SettingsHomeClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBtnHomeClicked(view);
    }
}
