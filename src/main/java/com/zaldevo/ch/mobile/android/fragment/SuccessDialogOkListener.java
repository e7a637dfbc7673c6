/*
 * Handles OK on the dialog shown after saving a user who still awaits confirmation. It calls the
 * fragment's onSaveCompleted with the stored response's mSuccess flag and the owner's closeOnSave
 * choice.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class SuccessDialogOkListener implements DialogInterface.OnClickListener
{
    private M2MBoxResponse response;
    private SaveUserCallback owner;

    SuccessDialogOkListener(SaveUserCallback owner, M2MBoxResponse response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        owner.fragment.onSaveCompleted(response.mSuccess, owner.closeOnSave);
    }
}
