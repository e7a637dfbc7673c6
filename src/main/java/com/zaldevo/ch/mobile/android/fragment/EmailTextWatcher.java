/*
 * Checks the email field as the user types. Each change first runs the parent watcher's handling.
 * Non-empty text that fails the platform email pattern then turns red and disables the save
 * button; anything else gets the normal text color and enables saving. Only onTextChanged does any
 * work.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.Patterns;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class EmailTextWatcher extends UserDetailsTextWatcher
{
    private UserDetailsFragment fragment;

    EmailTextWatcher(UserDetailsFragment fragment)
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
        // Empty text counts as valid, so clearing the field re-enables saving; the button state is
        // set here from this field alone.
        if(content.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(content).matches())
        {
            this.fragment.emailEdit.setTextColor(Color.RED);
            this.fragment.saveButton.setEnabled(false);
        }
        else
        {
            this.fragment.emailEdit.setTextColor(ContextCompat.getColor(this.fragment.activity.getApplicationContext(), R.color.text_h6));
            this.fragment.saveButton.setEnabled(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

}
