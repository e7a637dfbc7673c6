/*
 * Undoes a time zone pick that the user declined in the confirm dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class TimeZoneCancelListener implements DialogInterface.OnClickListener {
    private TimeZoneItemClickListener parent;

    TimeZoneCancelListener(TimeZoneItemClickListener timeZoneItemClickListener) {
        this.parent = timeZoneItemClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Both the button label and the dropdown selection go back to the text saved before the
        // pick.
        this.parent.button.setText(this.parent.originalText);
        this.parent.fragment.selectTimeZone(this.parent.originalText);
    }
}
