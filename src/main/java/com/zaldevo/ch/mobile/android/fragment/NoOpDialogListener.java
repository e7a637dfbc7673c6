package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing.
 */
final class NoOpDialogListener implements DialogInterface.OnClickListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // NO OP
    }

}
