package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

/**
 * Listens to the user cancelling a dialog.
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // NO OP.
    }

}
