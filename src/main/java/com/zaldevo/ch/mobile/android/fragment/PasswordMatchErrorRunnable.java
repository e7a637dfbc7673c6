/*
 * Shows the change_password_error_match message through the task's fragment. ChangePasswordTask
 * posts it when the new and confirm fields differ.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PasswordMatchErrorRunnable implements Runnable {
    private ChangePasswordTask task;

    PasswordMatchErrorRunnable(final ChangePasswordTask task) {
        this.task = task;
    }

    public void run() {
        this.task.fragment.showMessage(R.string.change_password_error_match);
    }
}
