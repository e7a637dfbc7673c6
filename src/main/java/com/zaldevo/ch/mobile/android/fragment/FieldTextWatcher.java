/*
 * Tracks whether each security-question answer field has content and enables the save button only
 * when every tracked field does. Each instance owns one key, index, in the fragment's shared
 * questionAnswered map. The constructor seeds that key from whether the field has a hint, and each
 * text change updates it, clears the hint and recomputes the combined flag into hasChanges and the
 * save button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.widget.EditText;

final class FieldTextWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment fragment;
    private EditText editText;
    private int index;

    FieldTextWatcher(final PersonalDetailsFragment fragment, final int index, final EditText editText) {
        super(fragment, (byte) 0);
        this.index = -1;
        this.fragment = fragment;
        this.index = index;
        this.editText = editText;
        this.fragment.questionAnswered.put(index, editText.getHint() != null);
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        boolean bool = true;
        this.fragment.questionAnswered.put(this.index, s.length() > 0);
        this.editText.setHint(null);
        // AND-ing every tracked entry means one empty field disables saving; an empty map leaves
        // bool true.
        for (int i = 0; i < this.fragment.questionAnswered.size(); i++) {
            bool &= this.fragment.questionAnswered.valueAt(i);
        }
        this.fragment.hasChanges.set(bool);
        this.fragment.saveButton.setEnabled(bool);
    }
}
