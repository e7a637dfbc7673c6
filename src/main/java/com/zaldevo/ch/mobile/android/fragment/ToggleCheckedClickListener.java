/*
 * Toggles a tapped checked text item, used for the notification contact entries, and marks the
 * user details form as having unsaved changes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.CheckedTextView;

final class ToggleCheckedClickListener implements View.OnClickListener
{
    private UserDetailsLoadTask task;

    ToggleCheckedClickListener(UserDetailsLoadTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(View view)
    {
        this.task.fragment.hasUnsavedChanges = true;
        ((CheckedTextView) view).toggle();
    }

}
