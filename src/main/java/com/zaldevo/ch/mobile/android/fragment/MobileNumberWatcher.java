/*
 * Checks the mobile number on every edit. A non-empty value accepted by UiUtils.isPhoneNumber gets
 * the normal colour and is marked checked in the error tracker. Otherwise the field turns red and
 * is registered as an error. Either way the fragment recomputes the save button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

final class MobileNumberWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment screen;

    MobileNumberWatcher(PersonalDetailsFragment fragment) {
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
        // Empty text is rejected before the phone check runs, so a blank mobile field always
        // counts as invalid.
        if (text.length() > 0 && UiUtils.isPhoneNumber(text)) {
            screen.mobileField.setTextColor(
                    ContextCompat.getColor(
                            screen.activity.getApplicationContext(), R.color.text_h6
                    )
            );
            screen.errorTracker.markChecked(screen.mobileField);
            screen.updateSaveButton(true);
        } else {
            // The red colour and the registered error stay until an edit produces a valid number.
            screen.mobileField.setTextColor(Color.RED);
            screen.errorTracker.register(screen.mobileField);
            screen.updateSaveButton(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
