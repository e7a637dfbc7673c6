package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

/**
 * Cancel button click callback.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
