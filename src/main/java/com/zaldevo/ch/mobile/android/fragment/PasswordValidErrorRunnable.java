/*
 * Shows the change_password_error_valid message through the task's fragment. ChangePasswordTask
 * posts it when the password lacks a lowercase letter, an uppercase letter or a digit.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PasswordValidErrorRunnable implements Runnable {
    private ChangePasswordTask task;

    PasswordValidErrorRunnable(final ChangePasswordTask task) {
        this.task = task;
    }

    public void run() {
        this.task.fragment.showMessage(R.string.change_password_error_valid);
    }
}
