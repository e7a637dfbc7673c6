package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit of a watched field marks the user details as changed, so leaving asks to save.
 */
class UserDetailsTextWatcher implements TextWatcher
{
    private UserDetailsFragment fragment;

    UserDetailsTextWatcher(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    UserDetailsTextWatcher(UserDetailsFragment fragment, byte marker)
    {
        this(fragment);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        this.fragment.hasUnsavedChanges = true;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }
}
