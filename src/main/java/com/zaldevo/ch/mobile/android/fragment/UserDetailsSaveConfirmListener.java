package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class UserDetailsSaveConfirmListener implements DialogInterface.OnClickListener {

    private UserDetailsFragment fragment = null;

    UserDetailsSaveConfirmListener(UserDetailsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Creates the user only in mode 0. This dialog always passes closeOnSave as true.
        fragment.executeSave(fragment.mode == 0, true);
    }

}
