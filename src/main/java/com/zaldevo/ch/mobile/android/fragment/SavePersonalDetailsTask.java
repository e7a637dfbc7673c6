/*
 * Saves the edited personal-details form in the background. savePersonalDetails first reloads the
 * current record through GetPersonalDetailsCallback. It then overwrites the title, names, email,
 * phone, optional PIN and consent flags from the form, sends the record with
 * SetPersonalDetailsCallback and, on success, caches it in PreferenceStore. onPostExecute shows a
 * toast, an alert dialog for recognised fault descriptions, or a generic failure message. It then
 * reports the outcome and the forceRefresh flag to onSaveCompleted.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.Title;
import com.mellano.ch.api.model.enums.TitleEnum;
import com.mellano.ch.mobile.api.model.SetPersonalDetailsRequest;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;

final class SavePersonalDetailsTask extends AsyncTask<Boolean, Integer, M2MBoxResponse> {
    private PersonalDetailsFragment fragment;
    private boolean forceRefresh = false;

    private SavePersonalDetailsTask(final PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; it only gives the package a constructor, since the
     * single-argument one is private.
     */
    SavePersonalDetailsTask(final PersonalDetailsFragment fragment, final byte unused) {
        this(fragment);
    }

    protected M2MBoxResponse doInBackground(final Boolean[] params) {
        return this.savePersonalDetails(params);
    }

    protected void onPostExecute(M2MBoxResponse response) {
        this.fragment.progressBar.setVisibility(View.GONE);
        if (response.mSuccess) {
            UiUtils.showToastResource(this.fragment.activity, R.string.alerts_save_success, this.fragment.isTablet);
        }
        else {
            String s = null;
            // Only fault code "0012" gets a specific text, chosen by a case-insensitive search of
            // the description. A description containing "phone" wins over one containing "email".
            // For example, "Invalid Phone" lowercases to "invalid phone" and gives the
            // phone-format message.
            if ("0012".equals(response.mFaultCode)) {
                if (response.mFaultDescription != null && response.mFaultDescription.toLowerCase().contains("phone")) {
                    s = this.fragment.getString(R.string.generic_form_phone_number_wrong_format);
                }
                else if (response.mFaultDescription != null && response.mFaultDescription.toLowerCase().contains("email")) {
                    s = this.fragment.getString(R.string.personal_details_email_cannot_be_changed);
                }
            }
            // Without a specific text, the generic alerts_save_failed message is shown instead of
            // a dialog.
            if (s != null) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity);
                builder.setTitle(R.string.user_details_error_title);
                builder.setMessage(s);
                builder.setPositiveButton(R.string.ok_button, null);
                final AlertDialog create = builder.create();
                // The dialog is skipped while the activity is finishing, but onSaveCompleted below
                // still runs.
                if (!this.fragment.activity.isFinishing()) {
                    UiUtils.showDialog(create);
                }
            }
            else {
                this.fragment.showMessage(R.string.alerts_save_failed);
            }
        }
        this.fragment.onSaveCompleted(response.mSuccess, this.forceRefresh);
    }

    protected void onPreExecute() {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }

    private M2MBoxResponse savePersonalDetails(final Boolean[] array) {
        M2MBoxResponse executorResponse = null;
        // The value is unboxed here, so params must hold at least one non-null Boolean. It is only
        // reported back in onPostExecute.
        this.forceRefresh = array[0];
        M2MBox m2MBox = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
        try {
            executorResponse = new M2MBoxResponse();
            GetPersonalDetailsCallback callback1 = new GetPersonalDetailsCallback(m2MBox);
            // The record is fetched fresh, so its fields that the form does not edit are sent back
            // with the values just fetched.
            executorResponse = m2MBox.executor(false, callback1);

            UserPersonalDetails userPersonalDetails = null;
            if (executorResponse.mSuccess && executorResponse.mResponse != null) {
                userPersonalDetails = ((UserPersonalDetailsResponse) executorResponse.mResponse).getPersonalDetails();
            }

            if (userPersonalDetails != null) {
                final int selectedIndex = this.fragment.titleSpinner.getSelectedIndex();
                final Title title = new Title();
                // Index 0 is Mr, 1 is Mrs, and any other index is Miss. The display name is the
                // spinner adapter's item at the same index.
                title.setKey((selectedIndex == 0) ? TitleEnum.Mr.name() : ((selectedIndex == 1) ? TitleEnum.Mrs.name() : TitleEnum.Miss.name()));
                title.setName((String) this.fragment.titleSpinner.getAdapter().getItem(selectedIndex));
                userPersonalDetails.setTitle(title);
                userPersonalDetails.setLastName(this.fragment.lastNameField.getText().toString());
                userPersonalDetails.setFirstName(this.fragment.firstNameField.getText().toString());
                userPersonalDetails.setEmail(this.fragment.emailField.getText().toString());
                userPersonalDetails.setPhone(this.fragment.mobileField.getText().toString());
                // An empty PIN field leaves the fetched ivrSecret as it is, so the existing PIN is
                // kept unless a new one is typed.
                if (this.fragment.voicePinField.getText().length() > 0) {
                    userPersonalDetails.setIvrSecret(this.fragment.voicePinField.getText().toString());
                }
                // Each consent flag is taken from its checkbox only when the fragment marks that
                // feature supported; otherwise the fetched value is sent back unchanged.
                if (this.fragment.locationSharingSupported) {
                    userPersonalDetails.setAuthorizeLocationSharing(this.fragment.locationSharingCheckbox.isChecked());
                }
                if (this.fragment.marketingSupported) {
                    userPersonalDetails.setAuthorizeMarketingMessage(this.fragment.marketingCheckbox.isChecked());
                }
                SetPersonalDetailsRequest setPersonalDetailsRequest = new SetPersonalDetailsRequest();
                setPersonalDetailsRequest.setPersonalDetails(userPersonalDetails);
                SetPersonalDetailsCallback callback2 = new SetPersonalDetailsCallback(m2MBox, setPersonalDetailsRequest);
                // executorResponse is replaced by the save response, so the task's result reflects
                // the save, not the fetch.
                executorResponse = m2MBox.executor(false, callback2);

                // The local cache is updated only after the service reports success.
                if (executorResponse.mSuccess) {
                    PreferenceStore.saveUserPersonalDetails(this.fragment.getContext(), userPersonalDetails);
                }
            }
            else {
                // When there is no record to edit, the fetch response is returned, marked as a
                // failure.
                executorResponse.mSuccess = false;
            }
        }
        catch (Exception ex) {
            // Any exception is reported as a failed save on whichever response object was last
            // assigned.
            executorResponse.mSuccess = false;
        }
        return executorResponse;
    }
}
