/*
 * Asks the input method manager to show the keyboard for the password field; updateButtons posts
 * it with a 500 ms delay each time the dialog enters password state.
 */
package com.zaldevo.ch.mobile.android.widget;

final class ShowKeyboardOnStartTask implements Runnable {
    private FingerprintDialogFragment dialog;

    ShowKeyboardOnStartTask(FingerprintDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.inputMethodManager.showSoftInput(dialog.passwordField, 0);
    }
}
