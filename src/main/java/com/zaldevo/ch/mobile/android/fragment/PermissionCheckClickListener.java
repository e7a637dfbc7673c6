/*
 * Handles taps on permission items in the user details form. Each tap marks the form as changed,
 * flips the tapped item's check state and keeps dependent controls in step. Turning SECURITY off
 * dims, clears and disables the user code spinner. Turning SECURITY or PROTECTION off also
 * unchecks and disables the arming mode item, and turning either on enables them again.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Button;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.widget.UserDetailsCheckedTextView;
import com.mellano.ch.api.model.enums.CustomerPermissions;

final class PermissionCheckClickListener implements View.OnClickListener
{
    private UserDetailsLoadTask task;

    PermissionCheckClickListener(UserDetailsLoadTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(View view)
    {
        this.task.fragment.hasUnsavedChanges = true;
        // The new state is computed and set by hand rather than toggled, so the same value drives
        // the dependent controls below.
        boolean isChecked = !((UserDetailsCheckedTextView) view).isChecked();
        ((UserDetailsCheckedTextView) view).setChecked(isChecked);
        if(((UserDetailsCheckedTextView) view).getCustomerPermission() == CustomerPermissions.SECURITY)
        {
            Button userCodeSpinner = (Button) this.task.fragment.activity.findViewById(R.id.personal_details_user_code_spinner);
            ((View) userCodeSpinner.getParent()).setAlpha(isChecked ? 1.0F : 0.5F);
            if(!isChecked)
                userCodeSpinner.setText(null);
            userCodeSpinner.setEnabled(isChecked);
            userCodeSpinner.setClickable(isChecked);
        }

        if(((UserDetailsCheckedTextView) view).getCustomerPermission() == CustomerPermissions.SECURITY
            || ((UserDetailsCheckedTextView) view).getCustomerPermission() == CustomerPermissions.PROTECTION)
        {
            UserDetailsCheckedTextView armingModeUserDetailsCheckedTextView = this.task.fragment
                .findPermissionView(CustomerPermissions.SET_UNSET_ARMING_MODE);
            if(armingModeUserDetailsCheckedTextView != null)
            {
                armingModeUserDetailsCheckedTextView.setAlpha(!isChecked ? 0.5F : 1.0F);
                armingModeUserDetailsCheckedTextView.setEnabled(isChecked);
                armingModeUserDetailsCheckedTextView.setClickable(isChecked);
                // Unchecking keeps the arming mode permission from staying selected while it is
                // disabled.
                if(!isChecked)
                    armingModeUserDetailsCheckedTextView.setChecked(false);
            }
        }
    }
}
