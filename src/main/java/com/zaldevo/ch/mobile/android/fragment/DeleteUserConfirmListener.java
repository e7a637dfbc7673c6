/*
 * Runs when its dialog button is clicked: shows the progress bar, then starts a DeleteUserCallback
 * through the box. That callback reads this listener's fragment and box fields, which is why they
 * are package-visible and final.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;

final class DeleteUserConfirmListener implements DialogInterface.OnClickListener
{
    final UserDetailsFragment fragment;
    final M2MBox box;

    DeleteUserConfirmListener(UserDetailsFragment fragment, M2MBox box)
    {
        this.fragment = fragment;
        this.box = box;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        fragment.progressBar.setVisibility(View.VISIBLE);
        box.executorAsync(false, new DeleteUserCallback(this));
    }
}
