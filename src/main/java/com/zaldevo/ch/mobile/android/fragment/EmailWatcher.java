/*
 * Checks the email field on every edit and reports the result to the fragment. A non-empty value
 * that matches the platform email pattern gets the normal text colour and is marked checked in the
 * shared error tracker. Anything else turns red and is registered as an error. In both cases the
 * save button is recomputed, and it stays off while the tracker still holds an unchecked field.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.Patterns;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class EmailWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment screen;

    EmailWatcher(PersonalDetailsFragment fragment) {
        super(fragment, (byte) 0);
        screen = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        String text = s.toString();
        // The length test comes first, so a cleared field counts as invalid and the pattern is
        // never run on it.
        if (text.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            screen.emailField.setTextColor(
                    ContextCompat.getColor(
                        screen.activity.getApplicationContext(), R.color.text_h6
                    )
            );
            screen.errorTracker.markChecked(screen.emailField);
            screen.updateSaveButton(true);
        } else {
            screen.emailField.setTextColor(Color.RED);
            // Registering the field here is what keeps updateSaveButton from enabling save for
            // edits in other fields until this one is fixed.
            screen.errorTracker.register(screen.emailField);
            screen.updateSaveButton(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
