package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.SecurityPanelUserCode;

/**
 * Removes a user code row. Child 0 of the form is not a code row, so form child i corresponds to
 * userCodes[i - 1].
 */
final class RemoveUserCodeClickListener implements View.OnClickListener {
    private DeviceEditFragment parent;

    private RemoveUserCodeClickListener(DeviceEditFragment parentFragment) {
        this.parent = parentFragment;
    }

    RemoveUserCodeClickListener(DeviceEditFragment x0, byte b) {
        this(x0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            View rootView = this.parent.getView();
            if (rootView != null && this.parent.userCodes != null) {
                LinearLayout form = (LinearLayout) rootView.findViewById(R.id.user_code_settings);
                int childIndex = DeviceEditFragment.indexOfUserCodeRow(form, v);
                if (childIndex != -1) {
                    View layout = form.getChildAt(childIndex);
                    // More than two children means at least two code rows remain, so this one can
                    // go. The last row is kept and cleared instead, leaving the form never empty.
                    if (form.getChildCount() > 2) {
                        form.removeView(layout);
                    } else {
                        TextView userCode = (TextView) layout.findViewById(R.id.user_code_edit_text);
                        userCode.setText((CharSequence) null);
                        // Saving disables existing code fields; a cleared last row is made
                        // editable again so a new code can be typed.
                        userCode.setEnabled(true);
                        userCode.setAlpha(1.0f);
                        TextView pinCode = (TextView) layout.findViewById(R.id.pin_code_edit_text);
                        pinCode.setText((CharSequence) null);
                    }
                    ((SecurityPanelUserCode) this.parent.userCodes.get(childIndex - 1)).setUserCode("0000");
                    if (M2MBox.mIsMockData) {
                        this.parent.userCodes.remove(childIndex - 1);
                    }
                    this.parent.validateUserCodes();
                    this.parent.updateAddButton();
                }
                // Marked changed even when the clicked view was not found in the form.
                this.parent.changed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
