/*
 * Builds a site user from the user details form, checks it, and either creates or updates it
 * through the M2MBox. It then shows the outcome in a dialog. execute fills a UserSite from the
 * form: the user code from a button label, the names, phone and email, the checked permissions and
 * the selected notification targets. It then runs the field checks in a fixed order. The first
 * failing check returns a local response that carries a message, and no service call is made.
 * onExecutionFinished stores a saved user in the fragment and the gateway snapshot and shows a
 * creation or update dialog. Its OK listener later calls onSaveCompleted. Server faults are mapped
 * to messages, and some of them also highlight a field.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.widget.UserDetailsCheckedTextView;
import com.mellano.ch.api.model.SecurityPanelUserCode;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.UserStatus;
import com.mellano.ch.mobile.api.model.NotificationTarget;

import java.util.ArrayList;
import java.util.List;

final class SaveUserCallback implements M2MBoxAsyncCallback
{
    private M2MBox box;
    /**
     * True when saving a new sub-user. It selects createSubUser, lets the name fields stay empty,
     * and allows the PIN to be sent.
     */
    private boolean creating;
    /**
     * Package-visible so the OK listeners and error runnables can reach the fragment's views and
     * callbacks.
     */
    final UserDetailsFragment fragment;
    /**
     * Set in execute to the object that is filled and sent. onExecutionFinished uses the UserSite
     * returned by the server instead.
     */
    private UserSite userSite;
    /**
     * Read by both dialog OK listeners and passed on to onSaveCompleted.
     */
    final boolean closeOnSave;

    SaveUserCallback(UserDetailsFragment fragment, boolean creating, M2MBox box, boolean closeOnSave)
    {
        this.fragment = fragment;
        this.creating = creating;
        this.box = box;
        this.closeOnSave = closeOnSave;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        M2MBoxResponse m2MBoxResponse = null;
        // When editing, fragment.userSite is reused and changed in place. When creating, or when
        // no user is loaded, the form is copied into a fresh UserSite.
        if (!creating && fragment.userSite != null)
        {
            userSite = fragment.userSite;
        }
        else
        {
            userSite = new UserSite();
        }
        // The cast assumes this id resolves to a Button in the activity's current layout.
        Button button = (Button)fragment.activity.findViewById(R.id.personal_details_user_code_spinner);
        if (button.getText() != null)
        {
            try
            {
                String userCodeText = button.getText().toString();
                SecurityPanelUserCode panelUserCode = new SecurityPanelUserCode();
                // A label that is not a decimal integer makes parseInt throw. The empty catch then
                // leaves the user code as it was.
                panelUserCode.setUserCodeId(Integer.parseInt(userCodeText));
                userSite.setUserCode(panelUserCode);
            }
            catch (NumberFormatException e)
            {
            }
        }
        // Names are copied only while the user name row's parent is visible; otherwise the names
        // already in userSite are kept.
        if (((View)fragment.userNameEdit.getParent()).getVisibility() == View.VISIBLE)
        {
            userSite.setUserName(fragment.userNameEdit.getText().toString());
            userSite.setFirstName(fragment.firstNameEdit.getText().toString());
            userSite.setLastName(fragment.lastNameEdit.getText().toString());
        }
        userSite.setPhone(fragment.mobileNumberEdit.getText().toString());
        userSite.setEmail(fragment.emailEdit.getText().toString());
        List<CustomerPermissions> permissions = new ArrayList<CustomerPermissions>();
        // Every child of permissionsLayout is cast to UserDetailsCheckedTextView. The checked
        // children give the permission list, in child order.
        for (int i = 0; i < fragment.permissionsLayout.getChildCount(); i++)
        {
            UserDetailsCheckedTextView checkedTextView = (UserDetailsCheckedTextView)fragment.permissionsLayout.getChildAt(i);
            if (checkedTextView.isChecked())
            {
                permissions.add(checkedTextView.getCustomerPermission());
            }
        }
        userSite.setPermissions(permissions);
        // Ids are passed as null when userSite does not have them yet, as with a new user.
        List<NotificationTarget> targets = fragment.getSelectedNotificationTargets(
                userSite.getUserId() != null ? Long.valueOf(userSite.getUserId().getLongId()) : null,
                userSite.getUserSiteId() != null ? Long.valueOf(userSite.getUserSiteId().getLongId()) : null);
        // This runs before validation, so it happens on every execute, whether or not the save is
        // sent.
        for (NotificationTarget target : targets)
        {
            fragment.permissionsList.add(target.getNotificationCategory());
        }
        M2MBoxResponse response = new M2MBoxResponse();
        // At least one permission must be checked.
        boolean boolPermissionsOk = permissions.size() > 0;
        // A user code is needed only when SECURITY is among the permissions. Because && binds
        // tighter than ||, it then requires a label that is non-null and non-empty.
        boolean boolSecurityCodeOk = !permissions.contains(CustomerPermissions.SECURITY) || button.getText() != null && button.getText().length() > 0;
        // The three name checks pass whenever creating is set or the user is awaiting
        // confirmation. For example, editing an active user with an empty user name fails here.
        boolean boolUserNameOk =
                UserStatus.AWAITING_CONFIRMATION.equals(userSite.getUserSiteStatus()) || fragment.userNameEdit.getText().length() > 0
                || creating;
        boolean boolFirstNameOk =
                UserStatus.AWAITING_CONFIRMATION.equals(userSite.getUserSiteStatus()) || fragment.firstNameEdit.getText().length() > 0
                || creating;
        boolean boolLastNameOk =
                UserStatus.AWAITING_CONFIRMATION.equals(userSite.getUserSiteStatus()) || fragment.lastNameEdit.getText().length() > 0
                || creating;
        // Phone and email are required in every case.
        boolean boolMobileNumberOk = fragment.mobileNumberEdit.getText().length() > 0;
        boolean boolEmailOk = fragment.emailEdit.getText().length() > 0;
        // Checks run in this order and only the first failure is reported. For example, no
        // permissions together with no email reports only the permissions message. The message
        // goes in mResponse, and onExecutionFinished shows it when no fault code is present.
        if (!boolPermissionsOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_user_permissions_missing);
        }
        else if (!boolSecurityCodeOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_user_code_missing);
        }
        else if (!boolUserNameOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_user_name_missing);
        }
        else if (!boolFirstNameOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_first_name_missing);
        }
        else if (!boolLastNameOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_last_name_missing);
        }
        else if (!boolMobileNumberOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_phone_number_missing);
        }
        else if (!boolEmailOk)
        {
            response.mResponse = fragment.getString(R.string.user_details_email_missing);
        }
        else
        {
            if (creating)
            {
                // The PIN is sent only when creating a user and only if its field is visible.
                if (fragment.pinCodeText.getVisibility() == View.VISIBLE)
                {
                    String str = fragment.pinCodeText.getText().toString();
                    userSite.setRegistrationPINCode(String.valueOf(str));
                }
                m2MBoxResponse = box.createSubUser(userSite, targets);
            }
            else
            {
                m2MBoxResponse = box.updateSubUser(userSite, targets);
            }
            // The service response is returned as is; the local response is returned only when a
            // check fails.
            return m2MBoxResponse;
        }
        return response;
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response)
    {
        // Success needs both mSuccess and a non-null mResponse. That value is cast to the saved
        // UserSite, stored in the fragment, and added to the gateway snapshot.
        if (response.mSuccess && response.mResponse != null)
        {
            fragment.userSite = (UserSite)response.mResponse;
            fragment.gatewaySnapshot.addUserSite(fragment.userSite);
            // A user still awaiting confirmation gets the creation dialog; any other status gets
            // the update dialog.
            if (fragment.userSite != null
                    && fragment.userSite.getUserSiteStatus() == UserStatus.AWAITING_CONFIRMATION)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                builder.setTitle(R.string.user_details_status_title);
                String userCreationSuccess = fragment.getString(R.string.user_details_user_creation_success);
                // The registration PIN is appended on a new line only when the server returned
                // one.
                if (fragment.userSite.getRegistrationPINCode() != null)
                {
                    userCreationSuccess = userCreationSuccess + "\n"
                            + fragment.getString(R.string.user_details_registration_pin_code) + " "
                            + fragment.userSite.getRegistrationPINCode();
                }
                builder.setMessage(userCreationSuccess);
                // Pressing OK calls onSaveCompleted with mSuccess, which is true on this branch,
                // and with closeOnSave.
                builder.setPositiveButton(R.string.ok_button, new SuccessDialogOkListener(this, response));
                AlertDialog alertDialog = builder.create();
                // No dialog is shown while the activity is finishing, but the fragment state is
                // still updated below.
                if (!fragment.activity.isFinishing())
                {
                    UiUtils.showDialog(alertDialog);
                }
                // mode is set as soon as the dialog is built, not when OK is pressed.
                fragment.mode = 2;
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                builder.setTitle(R.string.user_details_status_title);
                builder.setMessage(R.string.user_details_user_update_success);

                builder.setPositiveButton(R.string.ok_button, new UpdateDialogOkListener(this, response));
                AlertDialog alertDialog = builder.create();
                if (!fragment.activity.isFinishing())
                {
                    UiUtils.showDialog(alertDialog);
                }
            }
        }
        else
        {
            String errorString = fragment.getString(R.string.user_details_error_title);
            String serverError = fragment.getString(R.string.unknown_server_error);
            // Listed fault codes replace the generic unknown-server-error text; codes not listed
            // keep it. With no fault code, a non-null mResponse, such as a validation message from
            // execute, becomes the message.
            if (response.mFaultCode != null)
            {
                switch (response.mFaultCode)
                {
                case "0012":
                    serverError = fragment.getString(R.string.user_details_phone_number_wrong_format);
                    // The highlight is posted on the field's own view, so it runs later from that
                    // view's message queue, after this callback returns.
                    fragment.mobileNumberEdit.post(new PhoneErrorRunnable(this));
                    break;
                case "0014":
                    serverError = fragment.getString(R.string.user_details_email_already_exist);
                    fragment.emailEdit.post(new EmailErrorRunnable(this));
                    break;
                case "0049":
                    serverError = fragment.getString(R.string.user_details_user_name_already_exist);
                    fragment.userNameEdit.post(new UserNameErrorRunnable(this));
                    break;
                case "0046":
                    serverError = fragment.getString(R.string.user_details_access_denied);
                    // For this code and the three below it, the dialog shows only the message,
                    // with no title.
                    errorString = null;
                    break;
                case "0130":
                    serverError = fragment.getString(R.string.user_details_voice_not_allowed);
                    errorString = null;
                    break;
                case "0135":
                    // The 0135 message is formatted with the current text of the email field.
                    serverError = fragment.getString(
                            R.string.user_details_user_site_already_exists_with_different_phone_number,
                            fragment.emailEdit.getText());
                    errorString = null;
                    break;
                case "0138":
                    serverError = fragment.getString(R.string.user_limit_per_site_reached_error_message);
                    errorString = null;
                    break;
                }
            }
            else if (response.mResponse != null)
            {
                serverError = (String)response.mResponse;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            builder.setTitle(errorString);
            builder.setMessage(serverError);
            builder.setPositiveButton(R.string.ok_button, null);
            AlertDialog alertDialog = builder.create();
            if (!fragment.activity.isFinishing())
            {
                UiUtils.showDialog(alertDialog);
            }
        }
        // These steps run for every outcome: the options menu is rebuilt, the progress bar hidden,
        // and invite enabled only for a user awaiting confirmation.
        fragment.activity.supportInvalidateOptionsMenu();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.inviteButton.setEnabled(fragment.userSite != null
                && fragment.userSite.getUserSiteStatus() == UserStatus.AWAITING_CONFIRMATION);
    }
}
