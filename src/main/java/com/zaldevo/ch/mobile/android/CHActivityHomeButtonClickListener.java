/*
 * Forwards each click to the held CHActivity's onBtnHomeClicked and passes the clicked view
 * through unchanged. It keeps no other state.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;

final class CHActivityHomeButtonClickListener implements View.OnClickListener {

    private CHActivity activity;

    CHActivityHomeButtonClickListener(CHActivity chActivity) {

        this.activity = chActivity;
    }

    @Override
    public final void onClick(View view) {

        this.activity.onBtnHomeClicked(view);
    }
}
