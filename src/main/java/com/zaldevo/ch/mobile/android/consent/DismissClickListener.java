/*
 * Handles the terms disagree button. It closes the consent popup and shows the action bar again
 * without recording or submitting any answer.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private ConsentFlow flow;

    DismissClickListener(ConsentFlow caller) {
        this.flow = caller;
    }

    @Override
    public void onClick(View view) {
        this.flow.hide();
        this.flow.activity.getSupportActionBar().show();
    }
}
