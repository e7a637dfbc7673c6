/*
 * Turns the mobile number field red and disables the save button; SaveUserCallback posts it when
 * the server returns fault code 0012.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;

final class PhoneErrorRunnable implements Runnable
{
    private SaveUserCallback owner;

    PhoneErrorRunnable(SaveUserCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.fragment.mobileNumberEdit.setTextColor(Color.RED);
        owner.fragment.saveButton.setEnabled(false);
    }
}
