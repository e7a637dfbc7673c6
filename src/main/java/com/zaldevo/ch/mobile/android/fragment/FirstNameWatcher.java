/*
 * Checks the first name on every edit against a whitelist of characters. It colours the field
 * normal or red, updates the shared error tracker to match, and recomputes the save button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class FirstNameWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment screen;

    FirstNameWatcher(PersonalDetailsFragment fragment) {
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
        // Allowed characters are ASCII digits and letters, any Unicode letter, dot, space,
        // question mark, hyphen, double quote and slash. Because of the length test the value
        // needs at least one of them. For example "Anne-Marie" passes, while "Anne@" fails on the
        // @.
        if (text.length() > 0 &&
                text.matches(
                    "[0-9a-zA-Z. ?\\-\\p{L}\"/]*"
                )
            ) {
            screen.firstNameField.setTextColor(
                    ContextCompat.getColor(
                            screen.activity.getApplicationContext(), R.color.text_h6
                    )
            );
            screen.errorTracker.markChecked(screen.firstNameField);
            screen.updateSaveButton(true);
        } else {
            // Once registered, the field holds save disabled through updateSaveButton until a
            // later edit marks it checked again.
            screen.firstNameField.setTextColor(Color.RED);
            screen.errorTracker.register(screen.firstNameField);
            screen.updateSaveButton(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
