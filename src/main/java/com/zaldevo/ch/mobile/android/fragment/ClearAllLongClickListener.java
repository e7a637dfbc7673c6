/*
 * Long-pressing builds a confirmation dialog whose OK button hands off to ClearAllConfirmListener;
 * the dialog is shown on the UI thread only while the activity isn't finishing, and the long press
 * is always reported as consumed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class ClearAllLongClickListener implements View.OnLongClickListener {
    final HistoryFragment owner;

    ClearAllLongClickListener(HistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage(R.string.history_clear_all_notification_stack);
        builder.setNegativeButton(R.string.cancel_button, null);
        builder.setPositiveButton(R.string.ok_button, new ClearAllConfirmListener(this));
        if(!owner.activity.isFinishing()) owner.activity.runOnUiThread(new ShowDialogRunnable(builder));
        return true;
    }
}
