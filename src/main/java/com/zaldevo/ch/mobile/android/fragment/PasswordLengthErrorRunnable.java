/*
 * Shows the change_password_error_length message through the task's fragment. ChangePasswordTask
 * posts it for a new password under 8 characters.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PasswordLengthErrorRunnable implements Runnable {
    private ChangePasswordTask task;

    PasswordLengthErrorRunnable(final ChangePasswordTask task) {
        this.task = task;
    }

    public void run() {
        this.task.fragment.showMessage(R.string.change_password_error_length);
    }
}
