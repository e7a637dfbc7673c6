/*
 * Applies a dropdown choice. It records the clicked position as the selected index, clears the
 * linked input's hint and text so the field is empty for the new choice, then closes the popup.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    private EditText input;
    private com.zaldevo.ch.mobile.android.widget.PopupMenu dropdown;

    DropdownItemClickListener(final com.zaldevo.ch.mobile.android.widget.PopupMenu dropdown, final EditText input) {
        this.dropdown = dropdown;
        this.input = input;
    }

    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        this.dropdown.setSelectedIndex(position);
        this.input.setHint(null);
        this.input.setText("");
        this.dropdown.dismiss();
    }
}
