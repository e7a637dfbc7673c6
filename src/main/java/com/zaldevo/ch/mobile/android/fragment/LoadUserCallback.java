/*
 * Fetches a site user by the fragment's userName and applies the result to the user details
 * screen. On success the returned object becomes fragment.userSite. After every result the options
 * menu is rebuilt, the progress bar is hidden and the invite button is updated. Only when built
 * with reload set does it go on to call UserDetailsFragment.onUserSiteLoaded.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.UserStatus;

final class LoadUserCallback implements M2MBoxAsyncCallback
{
    private M2MBox box;
    private UserDetailsFragment fragment;
    private boolean reload;

    LoadUserCallback(UserDetailsFragment fragment, M2MBox box, boolean reload)
    {
        this.fragment = fragment;
        this.box = box;
        this.reload = reload;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        return box.getUserSiteByUserName(fragment.userName);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response)
    {
        // On failure the previously held userSite is kept unchanged.
        if (response.mSuccess)
        {
            fragment.userSite = (UserSite)response.mResponse;
        }
        fragment.activity.supportInvalidateOptionsMenu();
        fragment.progressBar.setVisibility(View.GONE);
        // Invite is enabled only for a loaded user awaiting confirmation; a null userSite disables
        // it.
        fragment.inviteButton.setEnabled(fragment.userSite != null
                && fragment.userSite.getUserSiteStatus() == UserStatus.AWAITING_CONFIRMATION);
        
        if (reload)
        {
            UserDetailsFragment.onUserSiteLoaded(fragment);
        }
        
    }

}
