/*
 * Saves the form on tap after hiding the keyboard; executeSave gets true first only in mode 0, and
 * always false second.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class UserDetailsSaveClickListener implements View.OnClickListener
{
    private UserDetailsFragment fragment;

    UserDetailsSaveClickListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.activity.hideSoftKeyboard();
        this.fragment.executeSave(this.fragment.mode == 0, false);
    }
}
