package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Setting any click listener makes a view clickable, which is what makes it consume touches.
 */
final class NoOpClickListener implements View.OnClickListener {
    // Swallows clicks so they do not reach the views under the overlay
    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
    }
}
