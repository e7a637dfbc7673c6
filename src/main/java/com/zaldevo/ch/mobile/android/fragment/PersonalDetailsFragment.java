/*
 * Settings screen for a user's personal details, laid out as three alternative sections: personal
 * details, security questions and change password. onCreateView binds the views and fills them
 * from the details cached by PreferenceStore. Package-private fields let the separate watcher and
 * listener classes validate input, switch sections and start save tasks. Two flags drive the flow:
 * hasChanges marks unsaved edits in the visible section, and hadChanges keeps the details
 * section's flag while a sub-section is open, so canSave, the save dialog and onSaveCompleted can
 * restore it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.storage.PreferenceStore;
import com.zaldevo.ch.mobile.android.util.InputErrorTracker;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.mellano.ch.api.model.enums.TitleEnum;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PersonalDetailsFragment extends BaseSettingsFragment {
    Button saveButton;
    PopupMenu titleSpinner;
    View progressBar;
    TextView userCodeView;
    TextView userNameView;
    EditText lastNameField;
    EditText firstNameField;
    EditText emailField;
    EditText mobileField;
    EditText voicePinField;
    EditText oldPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    CheckedTextView locationSharingCheckbox;
    CheckedTextView marketingCheckbox;
    boolean locationSharingSupported;
    boolean marketingSupported;
    LinearLayout personalDetailsLayout;
    LinearLayout securityQuestionsLayout;
    LinearLayout changePasswordLayout;
    Button securityQuestionsButton;
    Button changePasswordButton;

    /**
     * Gives each text field its own validator, but shares one PasswordWatcher across the three
     * password fields so it can judge them together. Both checkboxes get listeners that mark the
     * screen changed.
     */
    void addInputListeners() {
        lastNameField.addTextChangedListener(new LastNameWatcher(this));
        firstNameField.addTextChangedListener(new FirstNameWatcher(this));
        mobileField.addTextChangedListener(new MobileNumberWatcher(this));
        voicePinField.addTextChangedListener(new VoicePinWatcher(this));
        emailField.addTextChangedListener(new EmailWatcher(this));
        PasswordWatcher passwordWatcher = new PasswordWatcher(this);
        oldPasswordField.addTextChangedListener(passwordWatcher);
        newPasswordField.addTextChangedListener(passwordWatcher);
        confirmPasswordField.addTextChangedListener(passwordWatcher);
        locationSharingCheckbox.setOnClickListener(new LocationSharingClickListener(this));
        marketingCheckbox.setOnClickListener(new MarketingClickListener(this));
    }

    /**
     * Builds a one-button alert from a string resource. It is only shown while the activity is not
     * finishing.
     */
    void showMessage(int messageId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.ok_button, null);
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            UiUtils.showDialog(dialog);
        }
    }

    // Resets the change flags after a successful save and, unless told to stay,
    // returns to the personal details section or leaves the screen.
    void onSaveCompleted(boolean succeeded, boolean stayOnScreen) {
        // Nothing happens when the save failed or nothing was pending, so the flags and the
        // visible section stay unchanged.
        if (hasChanges.get() && succeeded) {
            hasChanges.set(false);
            hadChanges.set(false);
            if (!stayOnScreen) {
                if (personalDetailsLayout.getVisibility() != View.VISIBLE) {
                    personalDetailsLayout.setVisibility(View.VISIBLE);
                    securityQuestionsLayout.setVisibility(View.GONE);
                    changePasswordLayout.setVisibility(View.GONE);
                    // hadChanges was cleared just above, so this always leaves hasChanges false,
                    // and any edits stashed before switching sections are dropped as well.
                    hasChanges.set(hadChanges.get());
                    updateSaveButton(true);
                } else {
                    activity.onRefresh();
                }
            }
        }
    }

    /**
     * Same as showMessage but takes message text instead of a resource id.
     */
    void showMessageText(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok_button, null);
        AlertDialog dialog = builder.create();
        if (!activity.isFinishing()) {
            UiUtils.showDialog(dialog);
        }
    }

    /**
     * Rebuilds one row per security question, each with a question dropdown and an answer field.
     * Saved questions come first, and the remaining rows default to the option at the same index.
     */
    void buildSecurityQuestions() {
        // Rows are cleared on every call, so opening the section again does not stack duplicates.
        securityQuestionsLayout.removeAllViews();
        if (questionOptions != null && questionOptions.length > 0) {
            LayoutInflater inflater = activity.getLayoutInflater();

            // A failed parse, including a missing property, throws inside the try and leaves the
            // default of 4.
            String minSecAnswString = gatewaySnapshot.getConfigurationProperty("security.questions.mandatory");
            int minSecAnswers = 4; // used when the property is missing or not a number
            try {
                minSecAnswers = Integer.parseInt(minSecAnswString);
            } catch(Exception e) {
            }
            int secAnswersCount = (securityQuestions != null) ? securityQuestions.size() : 0;

            // Worked example: the property says 3, the user has 2 saved questions and there are 6
            // options, so max(3, 2) = 3 rows. With 5 saved questions and only 3 options the count
            // is capped at 3.
            minSecAnswers = Math.max(minSecAnswers, secAnswersCount);
            if (minSecAnswers > questionOptions.length) {
                minSecAnswers = questionOptions.length;
            }

            for (int idx = 0; idx < minSecAnswers; idx++) {
                String selectedItem = questionOptions[idx];
                boolean hasOldAnswer = false;
                // A row takes its question from the saved list when one exists at that index.
                // Otherwise it keeps questionOptions[idx].
                if (securityQuestions != null && securityQuestions.size() > 0 &&
                        idx < securityQuestions.size()) {
                    selectedItem = (String) securityQuestions.get(idx);
                    // A null saved entry leaves selectedItem null, and that row is skipped below.
                    hasOldAnswer = (selectedItem != null);
                }

                if (selectedItem != null) {
                    View securityQuestionView = inflater.inflate(R.layout.security_question_item,
                            securityQuestionsLayout, false);

                    EditText answerField = (EditText) securityQuestionView.findViewById(
                            R.id.personal_details_security_question_edit_text);

                    Button qStrButton = (Button) securityQuestionView.findViewById(
                            R.id.personal_details_security_question_spinner);

                    PopupMenu qStrSpinner = createDropdown(qStrButton, R.layout.dropdown_spinner_scenario);
                    TextArrayAdapter adapter = new TextArrayAdapter(getContext(),
                            R.layout.spinner_dropdown_item, questionOptions);
                    qStrSpinner.setAdapter(adapter);
                    qStrButton.setText(selectedItem);
                    // Records the question shown on each button, keyed by the button's hashCode.
                    questionTexts.put(qStrButton.hashCode(), selectedItem);

                    // Selects the option equal to the shown question. If the saved question is not
                    // among the options, no index is set.
                    for (int qidx = 0; qidx < questionOptions.length; qidx++) {
                        if (selectedItem.equals(questionOptions[qidx])) {
                            qStrSpinner.setSelectedIndex(qidx);
                            break;
                        }
                    }

                    qStrSpinner.setOnItemClickListener(new DropdownItemClickListener(qStrSpinner, answerField));

                    // Answers are never prefilled. A row whose question was saved shows the
                    // hidden-answer hint instead.
                    answerField.setText("");
                    answerField.setHint(hasOldAnswer? getString(R.string.hidden_answer_hint) : null);
                    // The watcher gets the row index so answers can be tracked per row.
                    answerField.addTextChangedListener(new FieldTextWatcher(this, idx, answerField));

                    securityQuestionsLayout.addView(securityQuestionView);
                }
            }
        } else {
            // With no question options the section has nothing to show, so its button is disabled.
            securityQuestionsButton.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // layoutId is assigned before super.onCreateView runs, so any use of it there sees this
        // screen's layout.
        layoutId = R.layout.personal_details_settings;
        View root = super.onCreateView(inflater, container, savedInstanceState);

        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(R.string.personal_details_settings_label);
            UiUtils.applyFontRecursive(getActivity(), titleView, Typeface.NORMAL, "sans-serif");
        }

        // When the base class returns no root, none of the view fields are bound and they stay
        // null.
        if (root != null) {
            progressBar = root.findViewById(R.id.progress_bar);
            // The progress bar swallows every touch while shown.
            progressBar.setOnTouchListener(new TouchConsumer());

            personalDetailsLayout = (LinearLayout)root.findViewById(R.id.personal_details_layout);
            securityQuestionsLayout = (LinearLayout)root.findViewById(R.id.security_questions_layout);
            changePasswordLayout = (LinearLayout)root.findViewById(R.id.change_password_layout);

            securityQuestionsButton = (Button)root.findViewById(R.id.security_questions_button);
            securityQuestionsButton.setOnClickListener(new SecurityQuestionsClickListener(this));
            UiUtils.disableAllCaps(securityQuestionsButton);

            changePasswordButton = (Button)root.findViewById(R.id.change_password_button);
            changePasswordButton.setOnClickListener(new ChangePasswordClickListener(this));
            UiUtils.disableAllCaps(changePasswordButton);

            saveButton = (Button)root.findViewById(R.id.save_button);
            saveButton.setOnClickListener(new PersonalDetailsSaveClickListener(this));
            UiUtils.disableAllCaps(saveButton);

            Button titleButton = (Button)root.findViewById(R.id.personal_details_title_spinner);
            titleSpinner = createDropdown(titleButton, R.layout.dropdown_spinner_scenario_light);

            TextArrayAdapter adapter = TextArrayAdapter.createFromResource(activity,
                    R.array.personal_details_titles);
            titleSpinner.setAdapter(adapter);
            titleSpinner.setOnItemClickListener(new TitleItemClickListener(this));

            userCodeView = (TextView)root.findViewById(R.id.personal_details_user_code_text_view);
            userNameView = (TextView)root.findViewById(R.id.personal_details_user_name_text_view);

            lastNameField = (EditText)root.findViewById(R.id.personal_details_last_name_edit_text);
            firstNameField = (EditText)root.findViewById(R.id.personal_details_first_name_edit_text);
            emailField = (EditText)root.findViewById(R.id.personal_details_email_edit_text);
            mobileField = (EditText)root.findViewById(R.id.personal_details_mobile_number_edit_text);
            voicePinField = (EditText)root.findViewById(R.id.personal_details_voice_cmd_pin_edit_text);
            // The password fields are looked up inside changePasswordLayout, not the whole root.
            oldPasswordField = (EditText)changePasswordLayout.findViewById(
                    R.id.personal_details_old_password_edit_text);
            newPasswordField = (EditText)changePasswordLayout.findViewById(
                    R.id.personal_details_new_password_edit_text);
            confirmPasswordField = (EditText)changePasswordLayout.findViewById(
                    R.id.personal_details_new_password_confirm_edit_text);
            locationSharingCheckbox = (CheckedTextView)root.findViewById(R.id.location_sharing_checkbox);
            // "true".equals is null-safe, so a missing property hides the checkbox.
            locationSharingSupported = "true".equals(
                    gatewaySnapshot.getConfigurationProperty("supportLocationSharing"));
            locationSharingCheckbox.setVisibility(locationSharingSupported? View.VISIBLE : View.GONE);
            marketingCheckbox = (CheckedTextView)root.findViewById(R.id.marketing_messages_checkbox);
            marketingSupported = "true".equals(
                    gatewaySnapshot.getConfigurationProperty("supportMarketingMessagesSending"));
            marketingCheckbox.setVisibility(marketingSupported? View.VISIBLE : View.GONE);

            // The load task is started, and the fields are then filled right away from the cached
            // details.
            new LoadPersonalDetailsTask(this, (byte) 0).execute();

            UserPersonalDetails userDetails = PreferenceStore.loadUserPersonalDetails(getContext());

            // Index 0 is the default. Only the Mrs key selects 1 and only the Miss key selects 2.
            titleSpinner.setSelectedIndex(0);
            if (userDetails.getUserCode() != null) {
                userCodeView.setText(String.valueOf(userDetails.getUserCode()));
                View userCodeLine = (View)userCodeView.getParent();
                userCodeLine.setVisibility(View.VISIBLE);
            }
            userNameView.setText(userDetails.getUserName());
            lastNameField.setText(userDetails.getLastName());
            firstNameField.setText(userDetails.getFirstName());
            emailField.setText(userDetails.getEmail());
            // For an ACTIVE user the email is read-only and drawn at half opacity. For any other
            // status it stays editable.
            emailField.setAlpha(UserStatus.ACTIVE.equals(userDetails.getStatus())? 0.5f : 1f);
            emailField.setEnabled(!UserStatus.ACTIVE.equals(userDetails.getStatus()));
            mobileField.setText(userDetails.getPhone());
            if (userDetails.getTitle() != null) {
                String key = userDetails.getTitle().getKey();
                if (key != null) {
                    if (key.equals(TitleEnum.Mrs.name())) {
                        titleSpinner.setSelectedIndex(1);
                    } else
                    if (key.equals(TitleEnum.Miss.name())) {
                        titleSpinner.setSelectedIndex(2);
                    }
                }
            }

            // When an IVR secret exists, the PIN row is shown with the hidden-answer hint in
            // normal colour. When there is none, the whole row is hidden.
            voicePinField.setHint(getString(userDetails.getIvrSecret() != null?
                    R.string.hidden_answer_hint : R.string.personal_details_voice_cmd_pin_hint));

            voicePinField.setHintTextColor(
                    AppHelper.getColorCompat(getResources(), userDetails.getIvrSecret() != null?
                            R.color.text_h6 : R.color.alert_sms_email_label));
            View pinContainer = (View)voicePinField.getParent();
            pinContainer.setVisibility(userDetails.getIvrSecret() != null?
                    View.VISIBLE : View.GONE);
            // A null Boolean leaves the checkbox unchecked.
            locationSharingCheckbox.setChecked(userDetails.getAuthorizeLocationSharing() != null &&
                    userDetails.getAuthorizeLocationSharing());
            marketingCheckbox.setChecked(userDetails.getAuthorizeMarketingMessage() != null &&
                    userDetails.getAuthorizeMarketingMessage());
        }

        return root;
    }

    /**
     * visible is true only for position 0. Position 4 moves focus to a placeholder layout.
     */
    @Override
    public void onItemSelected(int position) {
        super.onItemSelected(position);
        visible = (position == 0);
        if (position == 4) {
            try {
                View dummyLayout = activity.findViewById(R.id.dummy_layout);
                // If that view is absent, findViewById returns null and the resulting exception is
                // swallowed.
                dummyLayout.requestFocus();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Raw list of saved question texts. Elements are cast to String when rows are built.
     */
    List securityQuestions = null;
    String[] questionOptions = null;
    SparseBooleanArray questionAnswered = new SparseBooleanArray();
    /**
     * hasChanges covers the section now shown. hadChanges holds the details section's value while
     * a sub-section is open.
     */
    AtomicBoolean hasChanges = new AtomicBoolean(false);
    AtomicBoolean hadChanges = new AtomicBoolean(false);
    boolean visible = false;
    LongSparseArray questionTexts = new LongSparseArray();

    String locale = "en-GB";

    /**
     * Decides whether the screen may be left. Without changes in the details section it defers to
     * the base class. Without changes in a sub-section it returns to details and restores the
     * stashed flag. With changes it shows a Yes/No save prompt. In the last two cases it returns
     * true.
     */
    @Override
    public boolean canSave() {
        boolean saved = true;

        if (!hasChanges.get()) {
            if (personalDetailsLayout.getVisibility() == View.VISIBLE) {
                saved = super.canSave();
            } else {
                personalDetailsLayout.setVisibility(View.VISIBLE);
                securityQuestionsLayout.setVisibility(View.GONE);
                changePasswordLayout.setVisibility(View.GONE);
                hasChanges.set(hadChanges.get());
                updateSaveButton(true);
            }
        } else {
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(activity);
            saveDialog.setMessage(R.string.alerts_save_dialog_title);
            saveDialog.setPositiveButton(R.string.yes_button,
                    new SaveDialogYesListener(this));
            saveDialog.setNegativeButton(R.string.no_button,
                    new SaveDialogNoListener(this));
            AlertDialog dialog = saveDialog.create();
            if (!activity.isFinishing()) {
                UiUtils.showDialog(dialog);
            }
        }

        return saved;
    }

    /**
     * Save is enabled only when the caller passes true and errorTracker.allChecked() is true. For
     * example, a valid first name with a red email still leaves save off.
     */
    void updateSaveButton(boolean enabled) {
        saveButton.setEnabled(errorTracker.allChecked() && enabled);
    }

    InputErrorTracker errorTracker = new InputErrorTracker();

    /**
     * Styles the button and attaches a click listener that receives both the button and the popup
     * created for it. The popup is returned so callers can set its adapter and item listener.
     */
    private PopupMenu createDropdown(Button button, int scenarioLayoutId) {
        button.setTextColor(AppHelper.getColorCompat(getResources(), R.color.popup_menu_btn_text_color));
        UiUtils.disableAllCaps(button);
        UiUtils.applyFontRecursive(activity, button, Typeface.NORMAL, "sans-serif");
        final PopupMenu dropdown = new PopupMenu(activity, button, scenarioLayoutId);
        button.setOnClickListener(new DropdownClickListener(this, dropdown, button));

        return dropdown;
    }
}
