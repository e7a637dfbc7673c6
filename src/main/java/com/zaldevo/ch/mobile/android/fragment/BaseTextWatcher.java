package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any edit marks the personal details screen as changed; subclasses then check their own field.
 */
class BaseTextWatcher implements TextWatcher {
    private PersonalDetailsFragment screen;

    BaseTextWatcher(PersonalDetailsFragment fragment, byte marker) {
        screen = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        screen.hasChanges.set(true);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
