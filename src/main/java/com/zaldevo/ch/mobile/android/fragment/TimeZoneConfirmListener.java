/*
 * Runs when the user confirms a new time zone. It shows a progress dialog and starts
 * SetTimeZoneCallback on the shared M2MBox, and that callback later closes the dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class TimeZoneConfirmListener implements DialogInterface.OnClickListener {
    final TimeZoneItemClickListener parent;
    /**
     * The dropdown index chosen in TimeZoneItemClickListener, which SetTimeZoneCallback uses to
     * read the time zone label.
     */
    final int position;

    TimeZoneConfirmListener(TimeZoneItemClickListener timeZoneItemClickListener, int position) {
        this.parent = timeZoneItemClickListener;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        M2MBox box = M2MBoxSingleton.getInstance(this.parent.fragment.activity.getApplicationContext());
        ProgressDialog progressDialog = ProgressDialog.show(this.parent.fragment.activity, "", this.parent.fragment.activity.getString(R.string.homebox_time_zone_updating), true);
        // A tap outside does not close the progress dialog; SetTimeZoneCallback dismisses it when
        // the request finishes.
        progressDialog.setCanceledOnTouchOutside(false);
        box.executorAsync(false, new SetTimeZoneCallback(this, box, progressDialog));
    }
}
