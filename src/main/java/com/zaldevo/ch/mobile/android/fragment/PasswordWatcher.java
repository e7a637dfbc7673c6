/*
 * A single instance is shared by the old, new and confirm password fields. After any edit in one
 * of them it re-evaluates all three together.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;

final class PasswordWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment screen;

    PasswordWatcher(PersonalDetailsFragment fragment) {
        super(fragment, (byte) 0);
        screen = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Only emptiness is tested here. Whether the new and confirm values match is not checked.
        boolean enabled = screen.oldPasswordField.length() > 0 &&
                screen.newPasswordField.length() > 0 &&
                    screen.confirmPasswordField.length() > 0;
        screen.saveButton.setEnabled(enabled);
        // hasChanges follows the same test, so emptying any field drops the pending change and
        // canSave then leaves without a prompt.
        screen.hasChanges.set(enabled);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
