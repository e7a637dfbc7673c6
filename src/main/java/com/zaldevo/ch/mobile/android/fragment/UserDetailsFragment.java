/*
 * Screen fragment for creating or editing a site user. onCreateView wires the name, email, phone,
 * PIN and user-code fields and three panel headers to helper listeners, then starts
 * UserDetailsLoadTask with the current mode. The fill methods build the permission,
 * notification-contact and privacy check views from gateway configuration properties;
 * checkPermissions and checkNotificationCategories then tick those views from loaded data, and
 * getSelectedNotificationTargets reads them back for saving. Load, save, suspend and activate
 * requests are queued on the M2MBox executor as callback objects that receive this fragment. While
 * hasUnsavedChanges is set, leaving the screen first shows a save-or-discard dialog.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.util.PermissionsComparator;
import com.zaldevo.ch.mobile.android.util.AboutInfoHelper;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.UserDetailsCheckedTextView;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.mobile.api.model.NotificationTarget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * User details settings
 */
public final class UserDetailsFragment extends BaseSettingsFragment {


    /**
     * Shown while a request runs; UserDetailsProgressTouchListener makes it swallow touches so the form
     * underneath cannot be used meanwhile.
     */
    View progressBar;
    /**
     * Popup menu for the user-code button; it is built in onCreateView and its item clicks go to
     * UserCodeItemClickListener.
     */
    PopupMenu dropdownSpinner;
    EditText lastNameEdit;
    EditText userNameEdit;
    EditText firstNameEdit;
    EditText emailEdit;
    EditText mobileNumberEdit;
    TextView pinCodeText;
    Button saveButton;
    Button inviteButton;
    LinearLayout permissionsLayout;
    LinearLayout notificationContactsLayout;
    LinearLayout privacySettingsLayout;
    int pinLength = 0x0;
    int retryCount = 0;
    int selectedPosition = 0;
    /**
     * Cleared by onSaveCompleted after a successful save and by DiscardChangesListener; while it
     * is true, onOptionSelected, canSave and canDiscard show the save dialog and return true.
     */
    boolean hasUnsavedChanges = false;
    /**
     * One watcher instance is shared by the user-name, last-name and first-name fields.
     */
    private UserDetailsTextWatcher nameTextWatcher = new UserDetailsTextWatcher(this);
    /**
     * Set by onItemSelected: true only when position 0 arrives.
     */
    boolean keyboardVisible = false;
    public String userCode = null;
    public Long userSiteId = null;
    UserSite userSite = null;
    List<NotificationCategory> permissionsList = new ArrayList<NotificationCategory>();
    /**
     * Filled by fillNotificationContacts with one target per configured category and target type.
     * Entries are only ever appended, so a second fill call adds a second set of entries.
     */
    List<NotificationTarget> notificationTargets = new ArrayList<NotificationTarget>();
    /**
     * userSiteLoaded, installerAllowed and userSiteBusy, together with mode and the user's status,
     * decide which of suspend, activate and delete onCreateOptionsMenu shows.
     */
    boolean userSiteLoaded = false;
    boolean installerAllowed = false;
    boolean userSiteBusy = false;
    /**
     * Must be set before onCreateView runs, which reads it to show or hide the name fields and the
     * privacy header; it is also handed to UserDetailsLoadTask.
     */
    public int mode = 0x0; // 2 - editing an existing user
    public String userName = null;
    int permissionsHeight = 0;
    int notificationContactsHeight = 0;
    int privacySettingsHeight = 0;

    boolean userCodesAvailable = false;

    /**
     * Collects the notification targets of all checked notification categories,
     * filled with the entered contact data.
     */
    List<NotificationTarget> getSelectedNotificationTargets(Long userId, Long siteId) {
        // The returned entries are the same objects held in notificationTargets, so their ids and
        // target strings are changed in place and stay changed after the call.
        List<NotificationTarget> targets = new ArrayList<NotificationTarget>();

        for (int i = 0; i < notificationContactsLayout.getChildCount(); i++) {

            // Every child is cast, so the panel must hold only UserDetailsCheckedTextView
            // children, which is what fillNotificationContacts adds.
            UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) notificationContactsLayout.getChildAt(i);

            if (view.isChecked()) {
                for (NotificationTarget target : notificationTargets) {
                    // A category configured with several target types matches several entries;
                    // e.g. a checked ARM_DISARM configured as SMS,EMAIL yields two targets, one
                    // carrying the mobile number and one the email text.
                    if (target.getNotificationCategory() == view.getNotificationCategory()) {
                        // A null id leaves whatever value the target already holds.
                        if (userId != null) {
                            target.setUserId(userId);
                        }
                        if (siteId != null) {
                            target.setUserSiteId(siteId);
                        }
                        switch (target.getTargetType()) {
                            case SMS:
                                target.setTarget(mobileNumberEdit.getText().toString());
                                break;
                            case EMAIL:
                                target.setTarget(emailEdit.getText().toString());
                                break;
                            case PUSH:
                                target.setTarget(userNameEdit.getText().toString());
                                break;
                            // Any other target type is still added, keeping the target string it
                            // already had.
                            default:
                                break;
                        }
                        targets.add(target);
                    }
                }
            }
        }

        // Order follows the check views first, then the order of notificationTargets.
        return targets;
    }

    /**
     * Adds read-only check views that mirror the user site's consents: terms of use always, and
     * the policy, location-sharing and marketing entries only when the matching configuration
     * property equals the string "true". A null consent Boolean shows as unchecked. userSite must
     * be set before this call, since each getter is called on it directly.
     */
    void fillPrivacySettings(LayoutInflater inflater) {
        UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
        view.setLabel(getString(R.string.user_details_accepted_terms_of_use));
        view.setChecked(userSite.getAcceptTermsConditions() != null && userSite.getAcceptTermsConditions());
        // Half alpha plus disabled and non-clickable makes the entry display-only.
        view.setAlpha(0.5F);
        view.setEnabled(false);
        view.setClickable(false);
        privacySettingsLayout.addView(view);

        if ("true".equals(gatewaySnapshot.getConfigurationProperty("privatePolicyURL"))) {
            UserDetailsCheckedTextView policyView = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            policyView.setLabel(getString(R.string.user_details_approved_privacy_policy));
            policyView.setChecked(userSite.getApprovePrivatePolicy() != null && userSite.getApprovePrivatePolicy());
            policyView.setAlpha(0.5F);
            policyView.setEnabled(false);
            policyView.setClickable(false);
            privacySettingsLayout.addView(policyView);
        }

        if ("true".equals(gatewaySnapshot.getConfigurationProperty("supportLocationSharing"))) {
            UserDetailsCheckedTextView locationView = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            locationView.setLabel(getString(R.string.user_details_authorized_location_sharing));
            locationView.setChecked(userSite.getAuthorizeLocationSharing() != null && userSite.getAuthorizeLocationSharing());
            locationView.setAlpha(0.5F);
            locationView.setEnabled(false);
            locationView.setClickable(false);
            privacySettingsLayout.addView(locationView);
        }

        if ("true".equals(gatewaySnapshot.getConfigurationProperty("supportMarketingMessagesSending"))) {
            UserDetailsCheckedTextView marketingView = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            marketingView.setLabel(getString(R.string.user_details_authorized_marketing_messages));
            marketingView.setChecked(userSite.getAuthorizeMarketingMessage() != null && userSite.getAuthorizeMarketingMessage());
            marketingView.setAlpha(0.5F);
            marketingView.setEnabled(false);
            marketingView.setClickable(false);
            privacySettingsLayout.addView(marketingView);
        }

        privacySettingsLayout.setVisibility(View.VISIBLE);
        // Each fill method attaches its own pre-draw listener class to its own panel, here the
        // third one, registered after all children are added.
        privacySettingsLayout.getViewTreeObserver().addOnPreDrawListener(new ThirdHeightPreDrawListener(this));
    }

    /**
     * Adds a check view for every notification category configured as
     * "NotificationCategory.CATEGORY" = comma separated target types.
     */
    void fillNotificationContacts(LayoutInflater inflater, View.OnClickListener listener) {
        // The property key is the enum's simple class name, a dot, and the category's toString();
        // a missing property skips the category entirely, with no view and no targets.
        if (gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                + NotificationCategory.ARM_DISARM.toString()) != null) {
            UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            view.setLabel(getString(R.string.user_details_add_to_notification_contact_arming_disarming));
            view.setNotificationCategory(NotificationCategory.ARM_DISARM);
            view.setOnClickListener(listener);
            notificationContactsLayout.addView(view);
            // The property value is split on commas; e.g. "SMS,EMAIL" creates two
            // NotificationTarget entries for this category.
            for (String type : gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                    + NotificationCategory.ARM_DISARM.toString()).split(",")) {
                NotificationTarget target = new NotificationTarget();
                target.setNotificationCategory(NotificationCategory.ARM_DISARM);
                // valueOf needs exact constant names, so an unknown type or a space after a comma
                // throws IllegalArgumentException.
                target.setTargetType(EventNotificationTargetType.valueOf(type));
                notificationTargets.add(target);
            }
        }

        // Same pattern as above for security alarms, and below for monitored entrance, technical
        // and safety alert.
        if (gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                + NotificationCategory.SECURITY_ALARM.toString()) != null) {
            UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            view.setLabel(getString(R.string.user_details_add_to_notification_contact_security_alarm));
            view.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
            view.setOnClickListener(listener);
            notificationContactsLayout.addView(view);
            for (String type : gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                    + NotificationCategory.SECURITY_ALARM.toString()).split(",")) {
                NotificationTarget target = new NotificationTarget();
                target.setNotificationCategory(NotificationCategory.SECURITY_ALARM);
                target.setTargetType(EventNotificationTargetType.valueOf(type));
                notificationTargets.add(target);
            }
        }

        if (gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                + NotificationCategory.MONITORED_ENTRANCE.toString()) != null) {
            UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            view.setLabel(getString(R.string.user_details_add_to_notification_contact_monitor_entrance));
            view.setNotificationCategory(NotificationCategory.MONITORED_ENTRANCE);
            view.setOnClickListener(listener);
            notificationContactsLayout.addView(view);
            for (String type : gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                    + NotificationCategory.MONITORED_ENTRANCE.toString()).split(",")) {
                NotificationTarget target = new NotificationTarget();
                target.setNotificationCategory(NotificationCategory.MONITORED_ENTRANCE);
                target.setTargetType(EventNotificationTargetType.valueOf(type));
                notificationTargets.add(target);
            }
        }

        if (gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                + NotificationCategory.TECHNICAL.toString()) != null) {
            UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            view.setLabel(getString(R.string.user_details_add_to_notification_contact_technical_event));
            view.setNotificationCategory(NotificationCategory.TECHNICAL);
            view.setOnClickListener(listener);
            notificationContactsLayout.addView(view);
            for (String type : gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                    + NotificationCategory.TECHNICAL.toString()).split(",")) {
                NotificationTarget target = new NotificationTarget();
                target.setNotificationCategory(NotificationCategory.TECHNICAL);
                target.setTargetType(EventNotificationTargetType.valueOf(type));
                notificationTargets.add(target);
            }
        }

        // Categories are checked in this fixed order, which is also the order of the check views
        // and of the targets getSelectedNotificationTargets returns.
        if (gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                + NotificationCategory.SAFETY_ALERT.toString()) != null) {
            UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
            view.setLabel(getString(R.string.user_details_add_to_notification_contact_safety_alert));
            view.setNotificationCategory(NotificationCategory.SAFETY_ALERT);
            view.setOnClickListener(listener);
            notificationContactsLayout.addView(view);
            for (String type : gatewaySnapshot.getConfigurationProperty(NotificationCategory.class.getSimpleName() + "."
                    + NotificationCategory.SAFETY_ALERT.toString()).split(",")) {
                NotificationTarget target = new NotificationTarget();
                target.setNotificationCategory(NotificationCategory.SAFETY_ALERT);
                target.setTargetType(EventNotificationTargetType.valueOf(type));
                notificationTargets.add(target);
            }
        }

        // The panel is shown even when no category is configured, in which case it stays empty.
        notificationContactsLayout.setVisibility(View.VISIBLE);
        notificationContactsLayout.getViewTreeObserver().addOnPreDrawListener(new SecondHeightPreDrawListener(this));
    }

    /**
     * Adds a check view for each permission, limited to the configured visible permissions.
     */
    void fillPermissions(LayoutInflater inflater, List<CustomerPermissions> permissions, View.OnClickListener listener) {
        // A null list adds no views, but the panel is still shown and gets its pre-draw listener.
        if (permissions != null) {
            // The property lists CustomerPermissions constant names separated by commas; a missing
            // or empty value keeps every permission.
            String visiblePermissions = GatewaySnapshot.getInstance(activity.getApplicationContext())
                    .getConfigurationProperty("vissibleCustomerPermissions");

            if (visiblePermissions != null && visiblePermissions.length() > 0) {
                List<String> names = Arrays.asList(visiblePermissions.split(","));
                List<CustomerPermissions> visible = new ArrayList<CustomerPermissions>();
                for (String name : names) {
                    // An unknown name throws IllegalArgumentException from valueOf.
                    visible.add(CustomerPermissions.valueOf(name));
                }
                // retainAll and the remove and sort below all change the caller's list in place;
                // e.g. [SECURITY, PROTECTION] with the property "SECURITY" leaves [SECURITY].
                permissions.retainAll(visible);
            }

            // REQUEST_INSTALLER is dropped unless installerAllowed is set.
            if (!installerAllowed) {
                permissions.remove(CustomerPermissions.REQUEST_INSTALLER);
            }

            getContext();
            // PermissionsComparator decides the order of the check views.
            Collections.sort(permissions, new PermissionsComparator());

            for (CustomerPermissions permission : permissions) {
                if (permission != null) {
                    UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) inflater.inflate(R.layout.user_details_checked_text_view, null, false);
                    view.setLabel(AboutInfoHelper.getPermissionLabel(getContext(), permission));
                    view.setCustomerPermission(permission);
                    view.setOnClickListener(listener);
                    // Arming mode starts disabled; checkPermissions enables it when the security
                    // or protection view is checked.
                    if (view.getCustomerPermission() == CustomerPermissions.SET_UNSET_ARMING_MODE) {
                        view.setAlpha(0.5F);
                        view.setEnabled(false);
                        view.setClickable(false);
                    }
                    permissionsLayout.addView(view);
                }
            }
        }

        permissionsLayout.setVisibility(View.VISIBLE);
        permissionsLayout.getViewTreeObserver().addOnPreDrawListener(new FirstHeightPreDrawListener(this));
    }

    /**
     * Checks the granted permissions; arming mode is only available together with security or protection.
     */
    void checkPermissions(List<CustomerPermissions> permissions) {
        if (permissions != null) {
            for (int i = 0; i < permissionsLayout.getChildCount(); i++) {
                UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) permissionsLayout.getChildAt(i);
                // Ticks each view whose permission appears in the granted list.
                view.setChecked(permissions.contains(view.getCustomerPermission()));

                if (view.getCustomerPermission() == CustomerPermissions.SET_UNSET_ARMING_MODE) {
                    // The checked state of the security view is read as it stands at this point in
                    // the loop, so a security view placed later in the panel still shows its state
                    // from before this call.
                    UserDetailsCheckedTextView securityView = findPermissionView(CustomerPermissions.SECURITY);
                    if (securityView != null) {
                        view.setAlpha(securityView.isChecked() ? 1.0F : 0.5F);
                        view.setEnabled(securityView.isChecked());
                        view.setClickable(securityView.isChecked());
                        if (!securityView.isChecked()) {
                            // An unchecked security view forces arming mode off even if that
                            // permission was granted.
                            view.setChecked(false);
                        }
                    } else {
                        UserDetailsCheckedTextView protectionView = findPermissionView(CustomerPermissions.PROTECTION);
                        if (protectionView != null) {
                            view.setAlpha(protectionView.isChecked() ? 1.0F : 0.5F);
                            view.setEnabled(protectionView.isChecked());
                            view.setClickable(protectionView.isChecked());
                            if (!protectionView.isChecked()) {
                                view.setChecked(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless there were unsaved changes and the save succeeded; then it clears the
     * flag and refreshes the activity only when back is true. After a failed save the flag stays
     * set, so the dialog still appears on leaving.
     */
    void onSaveCompleted(boolean success, boolean back) {
        if (hasUnsavedChanges && success) {
            hasUnsavedChanges = false;
            if (back) {
                activity.onRefresh();
            }
        }
    }

    /**
     * Applies only in mode 2; in any other mode, or with a null list, the boxes keep their current
     * state.
     */
    void checkNotificationCategories(List<NotificationCategory> categories) {
        if (categories != null && mode == 2) {
            for (int i = 0; i < notificationContactsLayout.getChildCount(); i++) {
                UserDetailsCheckedTextView view = (UserDetailsCheckedTextView) notificationContactsLayout.getChildAt(i);
                view.setChecked(categories.contains(view.getNotificationCategory()));
            }
        }
    }

    /**
     * Hides the progress bar the status callbacks leave shown on success. A removed user leaves
     * for the users list; otherwise the menu is rebuilt for the new status.
     */
    static void onUserStatusChanged(UserDetailsFragment fragment, boolean removed) {
        fragment.progressBar.setVisibility(View.GONE);
        if (removed) {
            fragment.showUsersList();
        } else {
            // Rebuilding the menu runs onCreateOptionsMenu again, which picks suspend or activate
            // from userSite's current status.
            fragment.activity.supportInvalidateOptionsMenu();
        }
    }

    /**
     * Only sets the flag; the menu items that depend on it appear once the options menu is
     * rebuilt.
     */
    static void onUserSiteLoaded(UserDetailsFragment fragment) {
        fragment.userSiteLoaded = true;
    }

    /**
     * Queues LoadUserCallback on the shared M2MBox; flag is passed to the callback unchanged.
     */
    void executeUserRequest(boolean flag) {
        M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        box.executorAsync(false, new LoadUserCallback(this, box, flag));
    }

    /**
     * Replaces whatever is in R.id.screen with a new UserListFragment. commitAllowingStateLoss
     * lets this run even after the activity saved its state, though such a transaction can be lost
     * if that state is restored.
     */
    void showUsersList() {
        UserListFragment fragment = new UserListFragment();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.screen, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layoutId = R.layout.user_details_settings;

        View v = super.onCreateView(inflater, container, savedInstanceState);

        TextView tv = getTitleView();

        if (tv != null) {
            tv.setText(R.string.user_details_settings_label);
            UiUtils.applyFontRecursive(getActivity(), tv, Typeface.NORMAL, "sans-serif");
        }


        // When the base class returns no view, nothing is wired and the load task never starts.
        if (v != null) {


            progressBar = v.findViewById(R.id.progress_bar);

            progressBar.setOnTouchListener(new UserDetailsProgressTouchListener(this));


            permissionsLayout = ((LinearLayout) v.findViewById(R.id.user_details_user_permissions));

            RelativeLayout permission_header_layout = (RelativeLayout) v.findViewById(R.id.user_details_user_permissions_title);
            // Each panel header gets its own click listener class that holds the fragment.
            permission_header_layout.setOnClickListener(new UserDetailsPanelHelper(this));


            notificationContactsLayout = ((LinearLayout) v.findViewById(R.id.user_details_add_to_notification_contacts));

            RelativeLayout add_to_notification_contacts_header_layout = (RelativeLayout) v.findViewById(R.id.user_details_add_to_notification_contacts_title);
            add_to_notification_contacts_header_layout.setOnClickListener(new SecondaryAnimationHolder(this));

            privacySettingsLayout = ((LinearLayout) v.findViewById(R.id.user_details_privacy_settings));

            RelativeLayout privacy_settings_header_layout = (RelativeLayout) v.findViewById(R.id.user_details_privacy_settings_title);
            // Like the three name fields below, the privacy header shows only in mode 2.
            privacy_settings_header_layout.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);

            privacy_settings_header_layout.setOnClickListener(new UserDetailsPrivacyHeaderClickListener(this));

            saveButton = (Button) v.findViewById(R.id.save_button);
            saveButton.setOnClickListener(new UserDetailsSaveClickListener(this));
            UiUtils.disableAllCaps(saveButton);


            inviteButton = (Button) v.findViewById(R.id.invite_button);
            // The invite button is shown in every mode.
            inviteButton.setVisibility(View.VISIBLE);
            inviteButton.setOnClickListener(new SendRegistrationEmailClickListener(this));
            UiUtils.disableAllCaps(inviteButton);


            Button dropdown_spinner = (Button) v.findViewById(R.id.personal_details_user_code_spinner);
            dropdown_spinner.setTextColor(AppHelper.getColorCompat(getResources(), R.color.popup_menu_btn_text_color));
            UiUtils.disableAllCaps(dropdown_spinner);
            UiUtils.applyFontRecursive(activity, dropdown_spinner, Typeface.NORMAL, "sans-serif");

            // Both the popup and its anchor button are passed to the dropdown click listener.
            PopupMenu menu = new PopupMenu(activity, dropdown_spinner, R.layout.dropdown_spinner_scenario_light);

            dropdown_spinner.setOnClickListener(
                    new UserDetailsDropdownClickListener(this, menu, dropdown_spinner));

            dropdownSpinner = menu;

            dropdownSpinner.setOnItemClickListener(new UserCodeItemClickListener(this));

            userNameEdit = (EditText) v.findViewById(R.id.personal_details_user_name_edit_text);
            // Name fields share one watcher; email and phone each get their own watcher class.
            userNameEdit.addTextChangedListener(nameTextWatcher);
            ((View) userNameEdit.getParent()).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);

            lastNameEdit = (EditText) v.findViewById(R.id.personal_details_last_name_edit_text);
            lastNameEdit.addTextChangedListener(nameTextWatcher);
            ((View) lastNameEdit.getParent()).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);

            firstNameEdit = (EditText) v.findViewById(R.id.personal_details_first_name_edit_text);
            firstNameEdit.addTextChangedListener(nameTextWatcher);
            ((View) firstNameEdit.getParent()).setVisibility(mode == 2 ? View.VISIBLE : View.GONE);

            emailEdit = (EditText) v.findViewById(R.id.personal_details_email_edit_text);
            emailEdit.addTextChangedListener(new EmailTextWatcher(this));

            mobileNumberEdit = (EditText) v.findViewById(R.id.personal_details_mobile_number_edit_text);
            mobileNumberEdit.addTextChangedListener(new PhoneTextWatcher(this));


            pinCodeText = (TextView) v.findViewById(R.id.personal_details_registration_pin_code_text_view);

            // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would
            // not be called.
            setHasOptionsMenu(true);


            // Started after every view field is assigned, since the task gets the fragment; it
            // receives the current mode as its argument.
            new UserDetailsLoadTask(this, (byte) 0).execute(mode);


        }

        return v;
    }

    @Override
    public final void onItemSelected(int position) {
        super.onItemSelected(position);
        // Position 0 is sent when the keyboard is shown.
        keyboardVisible = position == 0 ? true : false;


        // Position 4 moves focus to the activity's dummy layout; any exception, such as a missing
        // view giving a null, is ignored.
        if (position == 4) {
            try {
                activity.findViewById(R.id.dummy_layout).requestFocus();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Both canSave and canDiscard delegate to onOptionSelected(-1): true when unsaved changes made
     * it show the save dialog, false when nothing is pending.
     */
    @Override
    public final boolean canSave() {
        return onOptionSelected(-1);
    }

    @Override
    public final boolean canDiscard() {
        return onOptionSelected(-1);
    }

    /**
     * The id argument is not read; only hasUnsavedChanges decides. Yes saves through
     * UserDetailsSaveConfirmListener, No clears the flag through DiscardChangesListener.
     */
    @Override
    public final boolean onOptionSelected(int id) {
        if (hasUnsavedChanges) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.alerts_save_dialog_title);
            builder.setPositiveButton(R.string.yes_button, new UserDetailsSaveConfirmListener(this));
            builder.setNegativeButton(R.string.no_button, new DiscardChangesListener(this));

            AlertDialog dialog = builder.create();

            // Returns true even when the dialog is skipped because the activity is finishing.
            if (!activity.isFinishing()) {
                UiUtils.showDialog(dialog);
            }

            return true;
        }

        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that items from earlier passes are not kept next to the freshly
        // inflated ones.
        menu.clear();

        inflater.inflate(R.menu.user_edit_menu, menu);

        try {

            // Search is always hidden and disabled on this screen.
            MenuItem item = menu.findItem(R.id.menu_item_search);

            if (item != null) {
                item.setEnabled(false);
                item.setVisible(false);
            }


            item = menu.findItem(R.id.menu_item_suspend);

            if (item != null) {
                // Suspend needs a loaded, active user in mode 2, installerAllowed unset and no
                // request in progress; activate needs the same with a suspended user, so at most
                // one of the two is shown.
                item.setEnabled(userSiteLoaded && mode == 2 && isActive(userSite) && !installerAllowed && !userSiteBusy);
                item.setVisible(userSiteLoaded && mode == 2 && isActive(userSite) && !installerAllowed && !userSiteBusy);
            }


            item = menu.findItem(R.id.menu_item_activate);

            if (item != null) {
                item.setEnabled(userSiteLoaded && mode == 2 && isSuspended(userSite) && !installerAllowed && !userSiteBusy);
                item.setVisible(userSiteLoaded && mode == 2 && isSuspended(userSite) && !installerAllowed && !userSiteBusy);
            }


            item = menu.findItem(R.id.menu_item_delete);

            if (item != null) {
                // Delete needs only a loaded user in mode 2, installerAllowed unset and no request
                // in progress, whatever the status.
                item.setEnabled(userSiteLoaded && mode == 2 && !installerAllowed && !userSiteBusy);
                item.setVisible(userSiteLoaded && mode == 2 && !installerAllowed && !userSiteBusy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());

        switch (item.getItemId()) {
            case R.id.menu_item_delete:
                // Delete only asks for confirmation here; DeleteUserConfirmListener receives the
                // box. The message names the user by user name, or by email when the user name is
                // null.
                if (userSite != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setNegativeButton(activity.getString(R.string.cancel_button), null);
                    builder.setPositiveButton(activity.getString(R.string.ok_button), new DeleteUserConfirmListener(this, box));

                    AlertDialog alert = builder.create();
                    alert.setMessage(getString(R.string.user_details_remove_user_message, userSite.getUserName() != null ? userSite.getUserName() : userSite.getEmail()));
                    alert.setCancelable(true);
                    UiUtils.showDialog(alert);
                }
                break;
            case R.id.menu_item_suspend:

                // Shown before queueing so the overlay blocks touches; onUserStatusChanged hides
                // it again.
                progressBar.setVisibility(View.VISIBLE);
                box.executorAsync(false, new SuspendUserCallback(this, box));
                break;
            case R.id.menu_item_activate:

                progressBar.setVisibility(View.VISIBLE);
                box.executorAsync(false, new ActivateUserCallback(this, box));
                break;
        }

        // Falls through to super for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    public final void executeSave(boolean creating, boolean closeOnSave) {
        final M2MBox box = M2MBoxSingleton.getInstance(activity.getApplicationContext());
        // Touches are blocked while the save runs. creating and closeOnSave are handed to
        // SaveUserCallback unchanged.
        progressBar.setVisibility(View.VISIBLE);
        box.executorAsync(false, new SaveUserCallback(this, creating, box, closeOnSave));
    }


    /**
     * A null userSite or a null status gives false; isActive below behaves the same way.
     */
    public static boolean isSuspended(UserSite userSite) {

        return (userSite != null ? userSite.getUserSiteStatus() : null) == UserStatus.SUSPENDED;
    }

    public static boolean isActive(UserSite userSite) {

        return (userSite != null ? userSite.getUserSiteStatus() : null) == UserStatus.ACTIVE;
    }


    /**
     * Linear scan of the permission panel; returns the first view for the permission, or null when
     * it was filtered out or never added.
     */
    UserDetailsCheckedTextView findPermissionView(CustomerPermissions permission) {

        for (int i = 0; i < permissionsLayout.getChildCount(); i++) {

            UserDetailsCheckedTextView userDetailsCheckedTextView = (UserDetailsCheckedTextView) permissionsLayout.getChildAt(i);

            if (userDetailsCheckedTextView.getCustomerPermission() == permission) {
                return userDetailsCheckedTextView;
            }
        }

        return null;
    }



}
