/*
 * Fetches the user's personal details, the user's own security questions and the list of all
 * question options in the background, then fills the personal-details form. loadDetails makes the
 * three executor calls in sequence through the shared m2mBox field, which the callbacks read. The
 * results go into this task's personalDetails and the fragment's locale, securityQuestions and
 * questionOptions. onPostExecute copies those values into the views and enables the buttons; it
 * then attaches input listeners and clears hasChanges even if filling the form threw. In either
 * stage, an exception is logged and skips that stage's remaining steps.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.enums.TitleEnum;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;
import com.mellano.ch.mobile.api.model.response.UserPersonalDetailsResponse;

import java.util.List;

final class LoadPersonalDetailsTask extends AsyncTask<Void, Void, Void> {
    final PersonalDetailsFragment fragment;
    private UserPersonalDetails personalDetails = null;
    /**
     * This is assigned in loadDetails before any callback runs, because the three callbacks reach
     * the service only through this field.
     */
    M2MBox m2mBox = null;

    private LoadPersonalDetailsTask(final PersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }

    LoadPersonalDetailsTask(final PersonalDetailsFragment fragment, final byte unused) {
        this(fragment);
    }

    protected Void doInBackground(final Void[] params) {
        return this.loadDetails();
    }

    protected void onPostExecute(Void value) {
        super.onPostExecute(value);
        try {
            this.fragment.progressBar.setVisibility(View.GONE);
            // The title is reset to index 0 first, so a missing or unmatched title key leaves the
            // first entry, which SavePersonalDetailsTask saves as Mr.
            this.fragment.titleSpinner.setSelectedIndex(0);
            if (this.personalDetails != null) {
                // The user-code row is made visible only when a code exists; otherwise its parent
                // keeps the visibility it already had.
                if (this.personalDetails.getUserCode() != null) {
                    this.fragment.userCodeView.setText(String.valueOf(this.personalDetails.getUserCode()));
                    ((View)this.fragment.userCodeView.getParent()).setVisibility(View.VISIBLE);
                }
                this.fragment.userNameView.setText(this.personalDetails.getUserName());
                this.fragment.lastNameField.setText(this.personalDetails.getLastName());
                this.fragment.firstNameField.setText(this.personalDetails.getFirstName());
                this.fragment.emailField.setText(this.personalDetails.getEmail());
                // An ACTIVE status locks the email: the field is disabled and drawn at half
                // opacity. Any other status, including null, leaves it editable at full opacity.
                this.fragment.emailField.setAlpha(UserStatus.ACTIVE.equals(this.personalDetails.getStatus()) ? 0.5f : 1.0f);
                this.fragment.emailField.setEnabled(!UserStatus.ACTIVE.equals(this.personalDetails.getStatus()));
                this.fragment.mobileField.setText(this.personalDetails.getPhone());
                if (this.personalDetails.getTitle() != null) {
                    final String key = this.personalDetails.getTitle().getKey();
                    if (key != null) {
                        // Mrs maps to index 1 and Miss to 2, the same mapping used when saving;
                        // any other key stays on 0.
                        if (key.equals(TitleEnum.Mrs.name())) {
                            this.fragment.titleSpinner.setSelectedIndex(1);
                        }
                        else if (key.equals(TitleEnum.Miss.name())) {
                            this.fragment.titleSpinner.setSelectedIndex(2);
                        }
                    }
                }
                // The stored secret is never put in the field. It only switches the hint to
                // hidden_answer_hint with colour text_h6 and shows the PIN row; without a secret
                // the row is hidden.
                this.fragment.voicePinField.setHint((CharSequence)this.fragment.getString((this.personalDetails.getIvrSecret() != null) ? R.string.hidden_answer_hint : R.string.personal_details_voice_cmd_pin_hint));
                this.fragment.voicePinField.setHintTextColor(AppHelper.getColorCompat(this.fragment.getResources(), (this.personalDetails.getIvrSecret() != null) ? R.color.text_h6 : R.color.alert_sms_email_label));
                final View pinContainer = (View)this.fragment.voicePinField.getParent();
                pinContainer.setVisibility((this.personalDetails.getIvrSecret() != null) ? View.VISIBLE : View.GONE);
                // A null Boolean flag counts as unchecked.
                this.fragment.locationSharingCheckbox.setChecked(this.personalDetails.getAuthorizeLocationSharing() != null && this.personalDetails.getAuthorizeLocationSharing());
                this.fragment.marketingCheckbox.setChecked(this.personalDetails.getAuthorizeMarketingMessage() != null && this.personalDetails.getAuthorizeMarketingMessage());
            }
            // The questions button is enabled only when the option list loaded and is non-empty.
            if (this.fragment.questionOptions != null && this.fragment.questionOptions.length > 0) {
                this.fragment.securityQuestionsButton.setEnabled(true);
            }
            this.fragment.changePasswordButton.setEnabled(true);
            this.fragment.updateSaveButton(true);
        }
        catch (Exception ex) {
            Log.e("LoadPersonalDetailsTask", "Failed to fill personal details form", ex);
        }
        // These lines sit outside the try, so listeners are attached and hasChanges reset even
        // when filling the form threw. Because the listeners are attached only after the setText
        // calls above, those calls do not trigger them.
        this.fragment.addInputListeners();
        this.fragment.hasChanges.set(false);
    }

    private Void loadDetails() {
        try {
            // This must be set before the first executor call, since every callback reads
            // task.m2mBox.
            this.m2mBox = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());

            // Only a successful response with a non-null payload sets personalDetails; otherwise
            // it stays null and the form fields are left unfilled.
            M2MBoxResponse personalDetailsResponse = m2mBox.executor(false, new PersonalDetailsLoadCallback(this));

            if (personalDetailsResponse.mSuccess && personalDetailsResponse.mResponse != null) {
                this.personalDetails = ((UserPersonalDetailsResponse) personalDetailsResponse.mResponse).getPersonalDetails();
            }

            // The loaded locale is stored on the fragment before the all-questions call, which
            // sends it to the service. If details failed to load, the fragment's previous locale
            // is used.
            if (personalDetails != null) {
                this.fragment.locale = this.personalDetails.getLocale();
                PreferenceStore.saveUserPersonalDetails(this.fragment.getContext(), this.personalDetails);
            }

            // A failed call only skips storing its own result, but a thrown exception ends the
            // whole load.
            M2MBoxResponse securityQuestionsResponse = m2mBox.executor(false, new GetSecurityQuestionsCallback(this));
            if (securityQuestionsResponse.mSuccess) {
                this.fragment.securityQuestions = (List) securityQuestionsResponse.mResponse;
            }

            M2MBoxResponse allSecurityQuestionsResponse = m2mBox.executor(false, new GetAllSecurityQuestionsCallback(this));
            if (allSecurityQuestionsResponse.mSuccess) {
                List<String> securityQuestionsResult = (List<String>) allSecurityQuestionsResponse.mResponse;
                // The list is copied into an array of the same size; for example, three questions
                // give a questionOptions of length 3.
                this.fragment.questionOptions = securityQuestionsResult.toArray(new String[securityQuestionsResult.size()]);

            }
        }
        catch (Exception ex) {
            // The error is only logged, so onPostExecute still runs with whatever loaded before
            // the failure.
            Log.e("LoadPersonalDetailsTask", "Failed to load personal details", ex);
        }
        return null;
    }
}
