/*
 * When run, opens the owner's popup widget anchored at the stored view, so the dropdown click
 * listener can show it after a delay.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class DelayedDropdownRunnable implements Runnable
{
    private UserDetailsDropdownClickListener owner;
    private View view;
    
    DelayedDropdownRunnable(UserDetailsDropdownClickListener owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        owner.widget.show(view);
    }
}
