package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener
{
    private UserDetailsFragment fragment;

    RefreshClickListener2(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        this.fragment.activity.hideSoftKeyboard();
        // Saves with the first flag true only in mode 0. The second flag is always false from this
        // button.
        this.fragment.executeSave(this.fragment.mode == 0, false);
    }
}
