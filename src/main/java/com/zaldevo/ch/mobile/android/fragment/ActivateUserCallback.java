/*
 * Asks the service to set the current sub-user's status to active, then reports the result on the
 * user details screen. execute sends the status change for the id of fragment.userSite through the
 * M2MBox. onExecutionFinished shows a success or failure toast. On success the local userSite is
 * marked ACTIVE before UserDetailsFragment.onUserStatusChanged is called, so that handler already
 * sees the new status. On failure only the progress bar is hidden.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.UserStatus;

final class ActivateUserCallback implements M2MBoxAsyncCallback
{
    private M2MBox box;
    private UserDetailsFragment fragment;

    ActivateUserCallback(UserDetailsFragment fragment, M2MBox box)
    {
        this.fragment = fragment;
        this.box = box;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        // fragment.userSite and its id must be non-null by the time execute runs.
        return box.changeSubUserStatus(fragment.userSite.getUserSiteId().getLongId(), UserStatus.ACTIVE);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response)
    {
        if (response != null && response.mSuccess)
        {
            UiUtils.showToastResource(fragment.activity, R.string.user_details_user_activated_success, UiUtils.isTablet(fragment.activity.getApplicationContext()));
            fragment.userSite.setUserSiteStatus(UserStatus.ACTIVE);
            UserDetailsFragment.onUserStatusChanged(fragment, false);
        }
        else
        {
            UiUtils.showToastResource(fragment.activity, R.string.user_details_user_activated_failure, UiUtils.isTablet(fragment.activity.getApplicationContext()));
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
