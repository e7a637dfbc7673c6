/*
 * Runs a password change for the personal-details screen in the background. onPreExecute shows the
 * fragment's progress bar. doInBackground checks the new and confirm fields and, if they pass,
 * sends an old/new password request through the M2MBox singleton's executor. onPostExecute hides
 * the bar, shows a toast or an error text, and passes the outcome to the fragment's
 * onSaveCompleted. When a check fails, the task posts an error runnable to changePasswordLayout
 * and returns null, and the first Boolean parameter is kept in forceRefresh and handed back to
 * onSaveCompleted.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.mobile.api.model.ChangePasswordRequest;

final class ChangePasswordTask extends AsyncTask<Boolean, Integer, M2MBoxResponse> {
    final PersonalDetailsFragment fragment;
    private boolean forceRefresh = false;

    private ChangePasswordTask(final PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; it only gives the package a constructor, since the
     * single-argument one is private.
     */
    ChangePasswordTask(final PersonalDetailsFragment fragment, final byte unused) {
        this(fragment);
    }

    protected M2MBoxResponse doInBackground(final Boolean[] params) {
        return this.submitPasswordChange(params);
    }

    protected void onPostExecute(M2MBoxResponse response) {
        this.fragment.progressBar.setVisibility(View.GONE);
        // A null response comes from a failed local check, which already posted its own message.
        // In that case only the progress bar is hidden, and no toast, text or onSaveCompleted call
        // follows.
        if (response != null) {
            if (response.mSuccess) {
                UiUtils.showToastResource(this.fragment.activity, R.string.alerts_save_success, this.fragment.isTablet);
            }
            else {
                // Subtracting 1000 maps the error code onto the two cases below. For example, 1002
                // gives n = 2 and shows change_password_error_fail_to_authenticate, and 1067 gives
                // n = 67 and shows change_password_error_same_password. Any other code keeps the
                // alerts_save_failed header.
                final int n = response.mErrorCode - 1000;
                String headerText = this.fragment.getString(R.string.alerts_save_failed);
                if (n != 2) {
                    if (n == 67) {
                        headerText = this.fragment.getString(R.string.change_password_error_same_password);
                    }
                }
                else {
                    headerText = this.fragment.getString(R.string.change_password_error_fail_to_authenticate);
                }
                this.fragment.showMessageText(headerText);
            }
            // This runs for success and failure alike, so the fragment learns the outcome either
            // way.
            this.fragment.onSaveCompleted(response.mSuccess, this.forceRefresh);
        }
        super.onPostExecute(response);
    }

    protected void onPreExecute() {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    private M2MBoxResponse submitPasswordChange(final Boolean[] array) {
        M2MBoxResponse m2MBoxResponse = null;
        // The value is unboxed here, so params must hold at least one non-null Boolean. It is only
        // read again in onPostExecute.
        this.forceRefresh = array[0];
        final M2MBox instance = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
        try {
            m2MBoxResponse = new M2MBoxResponse();
            final String string = this.fragment.newPasswordField.getText().toString();
            // The checks run in order: match, then length, then character classes. The first
            // failure posts its message runnable through changePasswordLayout and returns null, so
            // nothing is sent to the service.
            if (!string.equals(this.fragment.confirmPasswordField.getText().toString())) {
                this.fragment.changePasswordLayout.post(new PasswordMatchErrorRunnable(this));
                m2MBoxResponse = null;
            }
            else if (string.length() < 8) {
                this.fragment.changePasswordLayout.post(new PasswordLengthErrorRunnable(this));
                m2MBoxResponse = null;
            }
            else if (string.matches(".*[a-z]+.*") && string.matches(".*[A-Z]+.*") && string.matches(".*[0-9]+.*")) {
                final ChangePasswordRequest request = new ChangePasswordRequest();
                request.setOldPassword(this.fragment.oldPasswordField.getText().toString());
                request.setNewPassword(this.fragment.newPasswordField.getText().toString());
                // The executor runs ChangePasswordCallback, which calls changePassword with this
                // request, and its response becomes the task's result.
                m2MBoxResponse = instance.executor(false, new ChangePasswordCallback(instance, request));
            }
            else {
                this.fragment.changePasswordLayout.post(new PasswordValidErrorRunnable(this));
                m2MBoxResponse = null;
            }
        }
        catch (Exception ex) {
            m2MBoxResponse.mSuccess = false;
        }
        return m2MBoxResponse;
    }
}
