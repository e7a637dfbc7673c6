package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

final class UserDetailsDropdownClickListener implements View.OnClickListener
{
    private Button button;
    final PopupMenu widget;
    private UserDetailsFragment fragment;

    UserDetailsDropdownClickListener(UserDetailsFragment fragment, PopupMenu popupMenu, Button button)
    {
        this.fragment = fragment;
        widget = popupMenu;
        this.button = button;
    }

    @Override
    public final void onClick(View view)
    {
        int count = 0;
        TextArrayAdapter adapter = widget.getAdapter();
        if (adapter != null)
        {
            count = adapter.getCount();
        }
        // With a null or empty adapter no popup opens, but the keyboard is still hidden.
        if (count > 0)
        {
            widget.setSelectedIndex(widget.getSelectedIndex());
            if (fragment.keyboardVisible)
            {
                // While the keyboard is shown the popup opens 250 ms later, posted on the button.
                // The keyboard is hidden before it appears.
                button.postDelayed(new DelayedDropdownRunnable(this, view), 250L);
            }
            else
            {
                widget.show(view);
            }
        }
        fragment.activity.hideSoftKeyboard();
    }
}
