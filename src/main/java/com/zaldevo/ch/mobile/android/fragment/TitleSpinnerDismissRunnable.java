/*
 * Closes the title spinner's popup when run, but only if the security-questions or change-password
 * layout is visible; otherwise it does nothing. DropdownClickListener posts it 50 ms after each
 * click.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class TitleSpinnerDismissRunnable implements Runnable {
    private DropdownClickListener listener;

    TitleSpinnerDismissRunnable(final DropdownClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        if (this.listener.fragment.securityQuestionsLayout.getVisibility() == View.VISIBLE || this.listener.fragment.changePasswordLayout.getVisibility() == View.VISIBLE) {
            this.listener.fragment.titleSpinner.dismiss();
        }
    }
}
