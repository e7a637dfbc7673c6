/*
 * A ProgressDialog that carries a long timestamp for its owner to set and read back; the dialog
 * never uses it itself, and it stays 0 until set.
 */
package com.zaldevo.ch.mobile.android.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog that stores a timestamp for its owner.
 */

public final class TimedProgressDialog extends ProgressDialog {
    private long timestamp;

    public TimedProgressDialog(Context context) {
        super(context);
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return timestamp;
    }

}
