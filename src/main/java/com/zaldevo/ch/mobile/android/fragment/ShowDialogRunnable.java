/*
 * Creates the dialog from the held builder only when run and shows it through UiUtils, so building
 * and showing can be posted to the UI thread together.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;

import com.zaldevo.ch.mobile.android.util.UiUtils;

final class ShowDialogRunnable implements Runnable {
    private AlertDialog.Builder dialogBuilder;

    ShowDialogRunnable(AlertDialog.Builder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void run() {
        UiUtils.showDialog(dialogBuilder.create());
    }
}
