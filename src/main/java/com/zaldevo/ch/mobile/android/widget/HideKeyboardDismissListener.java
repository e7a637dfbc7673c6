package com.zaldevo.ch.mobile.android.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Dismisses the keyboard input {@link AlertDialog} after hiding the keyboard.
 */
final class HideKeyboardDismissListener implements View.OnClickListener {

    /**
     * Attached to the cancel button in place of the default handler, so the keyboard is hidden
     * before the dialog goes away.
     */
    private Activity activity;
    private AlertDialog dialog;

    /**
     * Constructor.
     *
     * @param activity    the parent {@link Activity}.
     * @param dialog      the {@link AlertDialog} to dismiss.
     */
    HideKeyboardDismissListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the clicked view's window token, so this must run before dismiss, while the dialog
        // window still exists.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        dialog.dismiss();
    }

}
