package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;

final class UserCodeItemClickListener implements AdapterView.OnItemClickListener
{
    private UserDetailsFragment fragment;

    UserCodeItemClickListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Marks the form dirty, then mirrors the chosen position into the dropdown spinner, which
        // also copies its label to the spinner button.
        this.fragment.hasUnsavedChanges = true;
        this.fragment.dropdownSpinner.setSelectedIndex(position);
    }
}
