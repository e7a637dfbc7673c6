/*
 * Positive-button handler for the delete confirmation dialog. It shows the user list's progress
 * bar and starts the asynchronous delete of the chosen user site. Its fields are package-visible
 * because UserListDeleteUserCallback reads the fragment, box and site from it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.UserSite;

final class DeleteUserClickListener implements DialogInterface.OnClickListener {
    final UserListFragment fragment;
    final M2MBox box;
    final UserSite site;

    DeleteUserClickListener(UserListFragment parent, M2MBox b, UserSite s) {
        this.fragment = parent;
        this.box = b;
        this.site = s;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // UserListDeleteUserCallback hides the bar on failure; on success the reload hides it.
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.box.executorAsync(false, new UserListDeleteUserCallback(this));
    }
}
