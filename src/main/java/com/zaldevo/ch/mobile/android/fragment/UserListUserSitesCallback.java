/*
 * Loads the current site's user sites from the service and renders them in UserListFragment.
 * onExecutionFinished stores the response in the fragment's gateway snapshot and reads it back
 * through getUserSites(true), so the adapter shows the snapshot's list rather than the raw
 * response. A non-empty list replaces the adapter contents and is shown. An empty list or a failed
 * call shows the error view instead. Either way it refreshes the selection count and hides the
 * progress bar.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import com.zaldevo.ch.mobile.android.adapter.UserSiteListAdapter;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;

import java.util.List;

final class UserListUserSitesCallback implements M2MBoxAsyncCallback {
    private UserListFragment fragment;
    private M2MBox box;

    UserListUserSitesCallback(UserListFragment f, M2MBox b) {
        this.fragment = f;
        this.box = b;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        return this.box.getUserSitesBySiteId();
    }

    @Override
    public final void onExecutionFinished(M2MBoxResponse result) {
        // result is dereferenced without a null check, so this expects execute to return a
        // response.
        if(result.mSuccess) {
            this.fragment.gatewaySnapshot.setUserSites((List)result.mResponse);
            List userSites = this.fragment.gatewaySnapshot.getUserSites(true);
            if(userSites != null && userSites.size() > 0) {
                // Clearing before adding makes a reload replace rather than append. On the empty
                // path the old rows stay in the adapter, but the list is hidden.
                this.fragment.adapter.clear();
                this.fragment.adapter.addAll(userSites);
                this.fragment.errorMessageView.setVisibility(View.GONE);
                this.fragment.userListView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.errorMessageView.setVisibility(View.VISIBLE);
                this.fragment.userListView.setVisibility(View.GONE);
            }
        } else {
            this.fragment.errorMessageView.setVisibility(View.VISIBLE);
            this.fragment.userListView.setVisibility(View.GONE);
        }

        // Runs on every outcome, so the selection count is refreshed even when the list ends up
        // hidden.
        this.fragment.updateSelection(UserSiteListAdapter.getSelectedIds().size(), false);
        this.fragment.progressBar.setVisibility(View.GONE);
    }
}
