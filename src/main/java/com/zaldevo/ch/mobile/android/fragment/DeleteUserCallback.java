/*
 * Asks the service to mark the current sub-user as DELETED and reports the result on the user
 * details screen. The fragment and box are read through the DeleteUserConfirmListener that created
 * this callback. On success the user is also removed from the fragment's gateway snapshot; on
 * failure only the progress bar is hidden after the toast.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.UserStatus;

final class DeleteUserCallback implements M2MBoxAsyncCallback
{
    private DeleteUserConfirmListener owner;

    DeleteUserCallback(DeleteUserConfirmListener owner)
    {
        this.owner = owner;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        return owner.box.changeSubUserStatus(owner.fragment.userSite.getUserSiteId().getLongId(), UserStatus.DELETED);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response)
    {
        if (response != null && response.mSuccess)
        {
            UiUtils.showToastResource(owner.fragment.activity, R.string.user_details_user_deleted_success, UiUtils.isTablet(owner.fragment.activity.getApplicationContext()));
            // The user is dropped from the cached snapshot before the fragment is told. The
            // fragment is called with true here, while the activate and suspend callbacks pass
            // false.
            owner.fragment.gatewaySnapshot.removeUserSite(owner.fragment.userSite.getUserSiteId().getLongId());
            UserDetailsFragment.onUserStatusChanged(owner.fragment, true);
        }
        else
        {
            UiUtils.showToastResource(owner.fragment.activity, R.string.user_details_user_deleted_failure, UiUtils.isTablet(owner.fragment.activity.getApplicationContext()));
            owner.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
