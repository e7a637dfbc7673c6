/*
 * Keeps one row's user code entry in step with its text field, flags the form changed, and
 * revalidates all codes after each edit.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.mellano.ch.api.model.SecurityPanelUserCode;

final class UserCodeTextWatcher implements TextWatcher {
    private SecurityPanelUserCode userCode;
    private DeviceEditFragment parent;

    /**
     * userCode is this row's own entry in userCodes.
     */
    UserCodeTextWatcher(DeviceEditFragment parentFragment, SecurityPanelUserCode userCode) {
        this.parent = parentFragment;
        this.userCode = userCode;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        this.parent.changed = true;
        if (this.parent.userCodes != null) {
            // The code is stored as typed, without trimming, and only once the fragment has a
            // userCodes list.
            this.userCode.setUserCode(s.toString());
        }
        // Revalidating on every change keeps the form's error state current before onPreExecute in
        // SaveDeviceTask checks it again.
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
