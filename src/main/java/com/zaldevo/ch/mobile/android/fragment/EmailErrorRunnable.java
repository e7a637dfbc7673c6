/*
 * Turns the email field red and disables the save button; SaveUserCallback posts it when the
 * server returns fault code 0014.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;

final class EmailErrorRunnable implements Runnable
{
    private SaveUserCallback owner;
    
    EmailErrorRunnable(SaveUserCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.fragment.emailEdit.setTextColor(Color.RED);
        owner.fragment.saveButton.setEnabled(false);
    }
}
