/*
 * Giving the builder this listener makes the positive button exist; tapping it does nothing here.
 */
package com.zaldevo.ch.mobile.android.widget;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {

    // Clicks are handled by PositiveButtonClickListener.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // nothing
    }
}
