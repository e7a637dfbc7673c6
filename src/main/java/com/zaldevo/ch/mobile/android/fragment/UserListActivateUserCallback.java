/*
 * Activates one sub-user in the background and shows the outcome on the user list screen. execute
 * sends ACTIVE for the site's id through the M2MBox. onExecutionFinished shows a success or
 * failure toast, sized for tablet or phone. On success it marks the local UserSite active and
 * calls reloadUserSites, whose callback hides the progress bar once the list arrives. On failure
 * it hides the bar itself.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.UserSite;
import com.mellano.ch.api.model.enums.UserStatus;

final class UserListActivateUserCallback implements M2MBoxAsyncCallback {
    private UserListFragment fragment;
    private UserSite site;
    private M2MBox box;

    UserListActivateUserCallback(UserListFragment f, UserSite s, M2MBox b) {
        this.fragment = f;
        this.site = s;
        this.box = b;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // A null site, which happens when no single entry was selected, makes no service call and
        // returns a fresh response instead.
        return this.site != null?this.box.changeSubUserStatus((this.site.getUserSiteId()).getLongId(), UserStatus.ACTIVE):new M2MBoxResponse();
    }

    @Override
    public final void onExecutionFinished(M2MBoxResponse result) {
        // A null result counts as failure.
        if(result != null && result.mSuccess) {
            UiUtils.showToastResource(this.fragment.activity, R.string.user_details_user_activated_success, UiUtils.isTablet(this.fragment.activity.getApplicationContext()));
            if(this.site != null) {
                this.site.setStatus(UserStatus.ACTIVE);
            }

            this.fragment.reloadUserSites();
        } else {
            UiUtils.showToastResource(this.fragment.activity, R.string.user_details_user_activated_failure, UiUtils.isTablet(this.fragment.activity.getApplicationContext()));
            this.fragment.progressBar.setVisibility(View.GONE);
        }

    }
}
