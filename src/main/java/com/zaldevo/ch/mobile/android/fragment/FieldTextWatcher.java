package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.widget.EditText;

/**
 * Tracks which answer fields hold text. Saving is enabled only when every tracked answer is
 * filled.
 */
final class FieldTextWatcher extends BaseTextWatcher {
    private PersonalDetailsFragment fragment;
    private EditText editText;
    private int index;

    FieldTextWatcher(final PersonalDetailsFragment paramPersonalDetailsFragment, final int paramInt, final EditText paramEditText) {
        super(paramPersonalDetailsFragment, (byte) 0);
        this.index = -1;
        this.fragment = paramPersonalDetailsFragment;
        this.index = paramInt;
        this.editText = paramEditText;
        // A field that starts with a hint counts as already answered.
        this.fragment.questionAnswered.put(paramInt, paramEditText.getHint() != null);
    }

    public void afterTextChanged(Editable paramEditable) {
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        super.onTextChanged(paramCharSequence, paramInt1, paramInt2, paramInt3);
        boolean bool = true;
        this.fragment.questionAnswered.put(this.index, paramCharSequence.length() > 0);
        this.editText.setHint(null);
        // This is an AND over all entries, and an empty map gives true. Example: {0: true, 1:
        // false} gives false.
        for (int i = 0; i < this.fragment.questionAnswered.size(); i++) {
            bool &= this.fragment.questionAnswered.valueAt(i);
        }
        this.fragment.hasChanges.set(bool);
        this.fragment.saveButton.setEnabled(bool);
    }
}
