package com.zaldevo.ch.mobile.android.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.mellano.ch.api.model.SecurityPanelUserCode;

/**
 * Writes the number typed in a row's user code field back into that row's own entry of the
 * fragment's userCodes.
 */
final class UserCodeIdTextWatcher implements TextWatcher {
    private DeviceEditFragment owner;
    private SecurityPanelUserCode userCode;

    UserCodeIdTextWatcher(DeviceEditFragment deviceEditFragment, SecurityPanelUserCode userCode) {
        this.owner = deviceEditFragment;
        this.userCode = userCode;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int index, int before, int count) {
        owner.changed = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.changed = true;
        // An empty field leaves the stored code as it was. Text that is not a valid int also
        // leaves the stored code as it was.
        if (editable.length() > 0 && owner.userCodes != null) {
            try {
                this.userCode.setUserCodeId(Integer.parseInt(editable.toString()));
            } catch (NumberFormatException e) {
                // Keep the previous code until the text is a valid int.
            }
        }
        // Validation runs after every edit, including when the field is cleared.
        owner.validateUserCodes();
    }
}
