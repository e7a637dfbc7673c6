/*
 * Turns the user name field red and disables the save button; SaveUserCallback posts it when the
 * server returns fault code 0049.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;

final class UserNameErrorRunnable implements Runnable
{
    private SaveUserCallback owner;

    UserNameErrorRunnable(SaveUserCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.fragment.userNameEdit.setTextColor(Color.RED);
        owner.fragment.saveButton.setEnabled(false);
    }
}
