/*
 * Click handler on a user code row's remove control. It finds the row inside the
 * user_code_settings form and removes or clears it, marks the matching code entry for deletion,
 * and has the fragment revalidate and update its add button.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.SecurityPanelUserCode;

/**
 * Removes a user code row and sets the code of the row's own entry in userCodes to "0000", which
 * the save sends so the box deletes it. Only in mock mode does the entry also leave the list.
 */
final class RemoveUserCodeClickListener implements View.OnClickListener {
    private DeviceEditFragment parent;
    /**
     * The entry this row edits; it is the same object held in userCodes, so changes made here
     * reach the save.
     */
    private SecurityPanelUserCode userCode;

    private RemoveUserCodeClickListener(DeviceEditFragment parentFragment) {
        this.parent = parentFragment;
    }

    RemoveUserCodeClickListener(DeviceEditFragment x0, SecurityPanelUserCode userCode) {
        this(x0);
        this.userCode = userCode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            View rootView = this.parent.getView();
            // Does nothing until the view exists and the codes have loaded.
            if (rootView != null && this.parent.userCodes != null) {
                LinearLayout form = (LinearLayout) rootView.findViewById(R.id.user_code_settings);
                int childIndex = DeviceEditFragment.indexOfUserCodeRow(form, v);
                if (childIndex != -1) {
                    View layout = form.getChildAt(childIndex);
                    // The row is removed only while other rows remain. With 3 children the row
                    // goes; with 2 it stays but is emptied and re-enabled, undoing the 0.3 alpha
                    // that SaveDeviceTask gives saved rows.
                    if (form.getChildCount() > 2) {
                        form.removeView(layout);
                    } else {
                        TextView userCode = (TextView) layout.findViewById(R.id.user_code_edit_text);
                        userCode.setText((CharSequence) null);
                        userCode.setEnabled(true);
                        userCode.setAlpha(1.0f);
                        TextView pinCode = (TextView) layout.findViewById(R.id.pin_code_edit_text);
                        pinCode.setText((CharSequence) null);
                    }
                    this.userCode.setUserCode("0000");
                    if (M2MBox.mIsMockData) {
                        this.parent.userCodes.remove(this.userCode);
                    }
                    this.parent.validateUserCodes();
                    this.parent.updateAddButton();
                }
                // The form is flagged changed even when the row was not found.
                this.parent.changed = true;
            }
        } catch (Exception e) {
            // Errors, such as a failed cast, are only logged.
            e.printStackTrace();
        }
    }
}
