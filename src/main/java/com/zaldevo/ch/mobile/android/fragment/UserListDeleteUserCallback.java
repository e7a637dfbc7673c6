/*
 * Runs the confirmed delete of a sub-user and applies it to the user list. execute sends DELETED
 * for the site held by the parent DeleteUserClickListener, reading its fields directly. On success
 * it clears the static selection, marks the site deleted, drops it from the gateway snapshot and
 * reloads. On failure it shows a toast and hides the progress bar.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.UserSiteListAdapter;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.UserStatus;

final class UserListDeleteUserCallback implements M2MBoxAsyncCallback {
    private DeleteUserClickListener parent;

    UserListDeleteUserCallback(DeleteUserClickListener p) {
        this.parent = p;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // There is no null check on the site because UserListFragment creates the listener only
        // when a single site is selected.
        return this.parent.box.changeSubUserStatus((this.parent.site.getUserSiteId()).getLongId(), UserStatus.DELETED);
    }

    @Override
    public final void onExecutionFinished(M2MBoxResponse result) {
        if(result != null && result.mSuccess) {
            UiUtils.showToastResource(this.parent.fragment.activity, R.string.user_details_user_deleted_success, UiUtils.isTablet(this.parent.fragment.activity.getApplicationContext()));
            // Clearing before the reload means the count that UserListUserSitesCallback passes to
            // updateSelection is 0, not 1 with the deleted id.
            UserSiteListAdapter.clearSelections();
            this.parent.site.setStatus(UserStatus.DELETED);
            this.parent.fragment.gatewaySnapshot.removeUserSite(this.parent.site.getUserSiteId().getLongId());
            this.parent.fragment.reloadUserSites();
        } else {
            UiUtils.showToastResource(this.parent.fragment.activity, R.string.user_details_user_deleted_failure, UiUtils.isTablet(this.parent.fragment.activity.getApplicationContext()));
            this.parent.fragment.progressBar.setVisibility(View.GONE);
        }

    }
}
