/*
 * Loads the user details form's data in the background, then fills and locks the form on the UI
 * thread. doInBackground gets the shared box and the main user. When the first argument is
 * non-zero it also gets the edited user's site and notification categories. It then fetches the
 * sorted list of available user codes and stores the results in fields of this task and of the
 * fragment. onPostExecute builds the permission and notification sections, plus privacy in mode 2.
 * It copies the user's data into the fields, selects the user code and enables or dims controls by
 * mode, status and user type. Finally it hides the progress bar and clears the unsaved-changes
 * flag.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.zaldevo.ch.mobile.android.widget.UserDetailsCheckedTextView;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.api.model.enums.UserType;
import com.mellano.ch.mobile.api.model.NotificationTarget;
import com.mellano.ch.mobile.api.model.response.AvailableCodesResponse;
import com.mellano.ch.mobile.api.model.response.UserSiteFullInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class UserDetailsLoadTask extends AsyncTask<Integer, Object, Void>
{
    final UserDetailsFragment fragment;
    /**
     * Set in the background step and read by AvailableUserCodesCallback and by the main-user check
     * in onPostExecute; stays null if getting the singleton fails.
     */
    M2MBox box = null;
    /**
     * Its permissions decide which permission items are built; null skips that section.
     */
    private UserSite mainUser = null;
    /**
     * Code ids as sorted strings; stays null if the code request fails, and it is only read when
     * userCodesAvailable is true.
     */
    private List<String> userCodeIds = null;

    private UserDetailsLoadTask(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; both constructors only store the fragment.
     */
    UserDetailsLoadTask(UserDetailsFragment fragment, byte marker)
    {
        this(fragment);
    }

    @Override
    protected final Void doInBackground(Integer... integers)
    {
        return loadUserSiteData(integers);
    }

    /**
     * Any exception is printed and swallowed, so onPostExecute still runs with whatever fields
     * were set before it.
     */
    private Void loadUserSiteData(Integer... integers)
    {
        try
        {
            this.box = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
            this.mainUser = GatewaySnapshot.getInstance(this.fragment.activity.getApplicationContext()).getMainUser();

            // Zero skips the user lookup and leaves userSite as it was; onPostExecute treats a
            // null userSite as a new user and generates a PIN.
            if(integers[0] != 0)
            {
                // Set from box.isCurrentUserName for the fragment's userName; when true,
                // onPostExecute disables every permission item.
                this.fragment.userSiteBusy = this.box.isCurrentUserName(this.fragment.userName);
                this.fragment.userSite = fragment.gatewaySnapshot.getUserSite(this.fragment.userSiteId);
                // Only the full-info variant carries notification targets; their categories are
                // appended to permissionsList without clearing it, for checkNotificationCategories
                // to read later.
                if(this.fragment.userSite instanceof UserSiteFullInfo)
                {
                    List<NotificationTarget> notificationTargets = ((UserSiteFullInfo) this.fragment.userSite)
                        .getNotificationTargets();
                    if(notificationTargets != null)
                    {
                        for(NotificationTarget nt : notificationTargets)
                        {
                            this.fragment.permissionsList.add(nt.getNotificationCategory());
                        }
                    }
                }
            }

            // executor returns the response directly, so the code request finishes on this
            // background thread before the list is built.
            M2MBoxResponse currentResponse = this.box.executor(true, new AvailableUserCodesCallback(this));
            if(currentResponse.mSuccess && currentResponse.mResponse != null)
            {
                @SuppressWarnings("unchecked")
                List<AvailableCodesResponse.AvailableCode> availableUserCodes = (List<AvailableCodesResponse.AvailableCode>) currentResponse.mResponse;
                this.fragment.gatewaySnapshot.setAvailableUserCodes(availableUserCodes);

                this.userCodeIds = new ArrayList<>();
                for(int index = 0; index < availableUserCodes.size(); index++)
                {
                    userCodeIds.add(availableUserCodes.get(index).getUserCodeId());
                }
                // Sorting is by string, so "10" comes before "9". Selection later compares parsed
                // integers against this same order, so the chosen index still matches the adapter
                // row.
                Collections.sort(userCodeIds);

                // True only if at least one code came back. On failure, userCodesAvailable keeps its
                // previous value.
                this.fragment.userCodesAvailable = this.userCodeIds != null && !this.userCodeIds.isEmpty();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result)
    {
        super.onPostExecute(result);
        try
        {
            // True only when editing an existing MAIN-type user in mode 2; it later locks the
            // personal fields and all permission items.
            this.fragment.installerAllowed = this.fragment.userSite != null
                && (UserType.MAIN.equals(this.fragment.userSite.getUserType()) && (this.fragment.mode == 2));
            // Permission items are built only when a main user was loaded.
            if(this.mainUser != null)
                this.fragment.fillPermissions(this.fragment.activity.getLayoutInflater(), this.mainUser.getPermissions(), new PermissionCheckClickListener(this));
            this.fragment.fillNotificationContacts(this.fragment.activity.getLayoutInflater(), new ToggleCheckedClickListener(this));
            // Privacy settings exist only in mode 2, the mode that also fills in an existing user
            // below.
            if(this.fragment.mode == 2)
            {
                this.fragment.fillPrivacySettings(this.fragment.activity.getLayoutInflater());
            }
            if(this.fragment.userSite != null)
            {
                if(this.fragment.mode == 2)
                {
                    // In mode 2 the user name is shown read-only. It and the name rows below are
                    // hidden while the status is AWAITING_CONFIRMATION.
                    this.fragment.userNameEdit.setText(this.fragment.userSite.getUserName());
                    ((View) this.fragment.userNameEdit.getParent()).setAlpha(0.5F);
                    this.fragment.userNameEdit.setEnabled(false);
                    this.fragment.userNameEdit.setClickable(false);
                    ((View) this.fragment.userNameEdit.getParent()).setVisibility(UserStatus.AWAITING_CONFIRMATION
                        .equals(this.fragment.userSite.getUserSiteStatus()) ? View.GONE : View.VISIBLE);

                    this.fragment.lastNameEdit.setText(this.fragment.userSite.getLastName());
                    ((View) this.fragment.lastNameEdit.getParent()).setVisibility(UserStatus.AWAITING_CONFIRMATION
                        .equals(this.fragment.userSite.getUserSiteStatus()) ? View.GONE : View.VISIBLE);

                    this.fragment.firstNameEdit.setText(this.fragment.userSite.getFirstName());
                    ((View) this.fragment.firstNameEdit.getParent()).setVisibility(UserStatus.AWAITING_CONFIRMATION
                        .equals(this.fragment.userSite.getUserSiteStatus()) ? View.GONE : View.VISIBLE);

                    this.fragment.mobileNumberEdit.setText(this.fragment.userSite.getPhone());

                    this.fragment.emailEdit.setText(this.fragment.userSite.getEmail());

                    // The PIN row is made visible only when the site has a registration PIN.
                    if(this.fragment.userSite.getRegistrationPINCode() != null)
                    {
                        this.fragment.pinCodeText.setText(this.fragment.userSite.getRegistrationPINCode());
                        ((View) this.fragment.pinCodeText.getParent()).setVisibility(View.VISIBLE);
                    }

                    // Names, email and phone are dimmed and locked for a MAIN user in mode 2 or
                    // any ACTIVE user; users in other states can still edit them.
                    if(this.fragment.installerAllowed
                        || UserStatus.ACTIVE.equals(this.fragment.userSite.getUserSiteStatus()))
                    {
                        ((View) this.fragment.lastNameEdit.getParent()).setAlpha(0.5F);
                        this.fragment.lastNameEdit.setEnabled(false);
                        this.fragment.lastNameEdit.setClickable(false);

                        ((View) this.fragment.firstNameEdit.getParent()).setAlpha(0.5F);
                        this.fragment.firstNameEdit.setEnabled(false);
                        this.fragment.firstNameEdit.setClickable(false);

                        ((View) this.fragment.emailEdit.getParent()).setAlpha(0.5F);
                        this.fragment.emailEdit.setEnabled(false);
                        this.fragment.emailEdit.setClickable(false);

                        ((View) this.fragment.mobileNumberEdit.getParent()).setAlpha(0.5F);
                        this.fragment.mobileNumberEdit.setEnabled(false);
                        this.fragment.mobileNumberEdit.setClickable(false);
                    }
                }
                // Ticks the loaded user's permissions and categories in any mode; this must follow
                // the fill calls above, which create the items.
                this.fragment.checkPermissions(this.fragment.userSite.getPermissions());
                this.fragment.checkNotificationCategories(this.fragment.permissionsList);

            }
            else
            {
                // With no user loaded, a fresh random PIN from UiUtils.randomId is shown.
                int pinCode = UiUtils.randomId();
                this.fragment.pinCodeText.setText(String.valueOf(pinCode));
                ((View) this.fragment.pinCodeText.getParent()).setVisibility(View.VISIBLE);
            }

            // The adapter holds the same list as userCodeIds, so an index found here selects the
            // matching row.
            if(this.fragment.userCodesAvailable)
            {
                TextArrayAdapter userCodesAdapter = new TextArrayAdapter(this.fragment.activity, R.layout.spinner_dropdown_item);
                userCodesAdapter.addAll(this.userCodeIds);
                this.fragment.dropdownSpinner.setAdapter(userCodesAdapter);
                if(this.fragment.mode == 2 && this.fragment.userSite != null
                    && this.fragment.userSite.getUserCode() != null)
                    for(int count = 0; count < this.userCodeIds.size(); count++)
                    {
                        // Ids are compared as integers, so "07" matches code 7. A non-numeric id
                        // throws, and the catch below skips the rest of the setup.
                        if(Integer.parseInt(this.userCodeIds.get(count)) == this.fragment.userSite.getUserCode()
                            .getUserCodeId().intValue())
                        {
                            this.fragment.dropdownSpinner.setSelectedIndex(count);
                            break;
                        }
                    }
            }

            // Finds the SECURITY item, disables it when no user code is available, and remembers
            // whether it is ticked to set the spinner; without a SECURITY item the spinner stays
            // disabled.
            boolean isChecked = false;
            for(int count = 0; count < this.fragment.permissionsLayout.getChildCount(); count++)
            {
                UserDetailsCheckedTextView udcTextView = (UserDetailsCheckedTextView) this.fragment.permissionsLayout.getChildAt(count);
                if(udcTextView.getCustomerPermission() == CustomerPermissions.SECURITY)
                {
                    isChecked = udcTextView.isChecked();
                    udcTextView.setEnabled(this.fragment.userCodesAvailable);
                    udcTextView.setAlpha(this.fragment.userCodesAvailable ? 1.0F : 0.5F);
                    break;
                }
            }

            // The spinner state follows the SECURITY item, the same rule
            // PermissionCheckClickListener applies on each tap.
            Button userCodeSpinner = (Button) this.fragment.activity.findViewById(R.id.personal_details_user_code_spinner);
            ((View) userCodeSpinner.getParent()).setAlpha(isChecked ? 1.0F : 0.5F);
            userCodeSpinner.setEnabled(isChecked);
            userCodeSpinner.setClickable(isChecked);

            // This runs after the SECURITY step, so it also locks that item for a MAIN user in
            // mode 2 or a busy user.
            if(this.fragment.installerAllowed || this.fragment.userSiteBusy)
            {
                for(int count = 0; count < this.fragment.permissionsLayout.getChildCount(); count++)
                {
                    UserDetailsCheckedTextView udcTextView = (UserDetailsCheckedTextView) this.fragment.permissionsLayout.getChildAt(count);
                    udcTextView.setAlpha(0.5F);
                    udcTextView.setEnabled(false);
                    udcTextView.setClickable(false);
                }
            }

            // Notification contacts are editable only when the box reports the main user; a null
            // box throws here, and the catch skips the rest.
            for(int count = 0; count < this.fragment.notificationContactsLayout.getChildCount(); count++)
            {
                UserDetailsCheckedTextView udcTextView = (UserDetailsCheckedTextView) this.fragment.notificationContactsLayout.getChildAt(count);
                udcTextView.setAlpha(this.box.isMainUser() ? 1.0F : 0.5F);
                udcTextView.setEnabled(this.box.isMainUser());
                udcTextView.setClickable(this.box.isMainUser());
            }

            this.fragment.inviteButton.setEnabled(this.fragment.userSite != null
                && this.fragment.userSite.getUserSiteStatus() == UserStatus.AWAITING_CONFIRMATION);
            UserDetailsFragment.onUserSiteLoaded(this.fragment);
            this.fragment.activity.invalidateOptionsMenu();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The finally block runs even after an exception, so the progress bar is always hidden
            // and the form starts with no unsaved changes.
            this.fragment.progressBar.setVisibility(View.GONE);
            this.fragment.hasUnsavedChanges = false;
        }
    }
}
