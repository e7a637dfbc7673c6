package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Records the picked position in the dropdown, empties the linked answer field, then closes the
 * popup.
 */
final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    private EditText input;
    private com.zaldevo.ch.mobile.android.widget.PopupMenu dropdown;

    DropdownItemClickListener(final com.zaldevo.ch.mobile.android.widget.PopupMenu paramPopupMenu, final EditText paramEditText) {
        this.dropdown = paramPopupMenu;
        this.input = paramEditText;
    }

    public void onItemClick(final AdapterView parent, final View paramView, final int position, final long id) {
        this.dropdown.setSelectedIndex(position);
        // When a FieldTextWatcher is attached, emptying the text marks this answer as missing and
        // disables saving.
        this.input.setHint(null);
        this.input.setText("");
        this.dropdown.dismiss();
    }
}
