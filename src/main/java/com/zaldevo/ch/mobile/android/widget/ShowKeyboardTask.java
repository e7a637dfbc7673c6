package com.zaldevo.ch.mobile.android.widget;

/**
 * Opens the soft keyboard on the password field. switchToPassword posts it 500 ms after
 * requesting focus.
 */
final class ShowKeyboardTask implements Runnable {
    private FingerprintDialogFragment dialog;

    ShowKeyboardTask(FingerprintDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.inputMethodManager.showSoftInput(dialog.passwordField, 0);
    }
}
