/*
 * Handles the No answer of the unsaved-changes dialog: it clears the fragment's hasUnsavedChanges
 * flag, then calls the activity's onRefresh.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class DiscardChangesListener implements DialogInterface.OnClickListener {

    private UserDetailsFragment fragment = null;

    DiscardChangesListener(UserDetailsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        fragment.hasUnsavedChanges = false;
        fragment.activity.onRefresh();
    }
}
