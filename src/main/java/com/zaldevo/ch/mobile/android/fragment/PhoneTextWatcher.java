/*
 * Checks the mobile number field as the user types. After the parent watcher's handling, non-empty
 * text that UiUtils.isPhoneNumber rejects turns red and disables the save button. Anything else
 * gets the normal text color and enables saving. Only onTextChanged does work.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class PhoneTextWatcher extends UserDetailsTextWatcher
{
    private UserDetailsFragment fragment;

    PhoneTextWatcher(UserDetailsFragment fragment)
    {
        super(fragment, (byte) 0);
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count)
    {
        super.onTextChanged(charSequence, start, before, count);

        String content = charSequence.toString();
        // An empty field is accepted, so the number stays optional; the save button is set here
        // from this field alone.
        if(content.length() > 0 && !UiUtils.isPhoneNumber(content))
        {
            this.fragment.mobileNumberEdit.setTextColor(Color.RED);
            this.fragment.saveButton.setEnabled(false);
        }
        else
        {
            this.fragment.mobileNumberEdit.setTextColor(ContextCompat.getColor(this.fragment.activity.getApplicationContext(), R.color.text_h6));
            this.fragment.saveButton.setEnabled(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

}
