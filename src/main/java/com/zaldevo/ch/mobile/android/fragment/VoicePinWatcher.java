/*
 * Checks the voice command PIN on every edit. It colours the field normal or red, records the
 * result in the error tracker and recomputes the save button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class VoicePinWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment screen;

    VoicePinWatcher(PersonalDetailsFragment fragment) {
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
        // matches needs the whole string: an optional leading plus, then 4 to 8 digits. "1234" and
        // "+12345678" pass. "123", "123456789" and "12a4" fail.
        if (text.length() > 0 && text.matches("^\\+?[0-9]{4,8}")) {
            screen.voicePinField.setTextColor(
                    ContextCompat.getColor(
                            screen.activity.getApplicationContext(), R.color.text_h6
                    )
            );
            // Marking the field checked removes this field's hold on the save button, though other
            // registered fields can still keep it off.
            screen.errorTracker.markChecked(screen.voicePinField);
            screen.updateSaveButton(true);
        } else {
            // Invalid PINs turn red and keep save disabled until corrected.
            screen.voicePinField.setTextColor(Color.RED);
            screen.errorTracker.register(screen.voicePinField);
            screen.updateSaveButton(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
