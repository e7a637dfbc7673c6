/*
 * Switches a password field between masked and readable text as a checkbox is toggled; checked
 * shows the text.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

final class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {
    private EditText editText;

    ShowPasswordListener(EditText editText) {
        this.editText = editText;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the input type can move the cursor, so the cursor position is read first and
        // put back afterwards.
        int cursorPos = this.editText.getSelectionStart();
        // 145: visible password text, 129: masked password text
        this.editText.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.editText.setSelection(cursorPos);
    }
}
