package com.zaldevo.ch.mobile.android.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.DialogActivity;
import com.zaldevo.ch.mobile.android.Login;

/**
 * Cancels the dialog, then passes the result to the activity. Login gets
 * handleResult(requestCode, RESULT_OK), and a DialogActivity is finished. Any other activity
 * only sees the dialog close.
 */
final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    private Activity activity;
    private int requestCode;

    DialogClickListener(Activity activity, int reqCode) {
        this.activity = activity;
        this.requestCode = reqCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (this.activity instanceof Login) {
            ((Login) this.activity).handleResult(this.requestCode, Activity.RESULT_OK);
        }
        else if (this.activity instanceof DialogActivity) {
            ((DialogActivity) this.activity).finish();
        }
    }
}
