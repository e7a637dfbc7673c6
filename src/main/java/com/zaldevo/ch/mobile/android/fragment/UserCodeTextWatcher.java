package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.mellano.ch.api.model.SecurityPanelUserCode;

final class UserCodeTextWatcher implements TextWatcher {
    private int index;
    private DeviceEditFragment parent;

    /**
     * index is fixed here and must match this row's position in userCodes.
     */
    UserCodeTextWatcher(DeviceEditFragment parentFragment, int index) {
        this.parent = parentFragment;
        this.index = index;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        this.parent.changed = true;
        int code = this.index;
        if (this.parent.userCodes != null) {
            ((SecurityPanelUserCode) this.parent.userCodes.get(code)).setUserCode(s.toString());
        }
        // Validates on every edit so the rest of the form reflects the current codes.
        this.parent.validateUserCodes();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.parent.changed = true;
    }
}
