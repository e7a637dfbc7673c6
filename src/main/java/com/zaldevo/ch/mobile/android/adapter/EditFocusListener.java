/*
 * Reacts when a partition name field gains focus. It moves the cursor to the end of the text and
 * asks the partitions fragment to hide its vertical menu.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.zaldevo.ch.mobile.android.widget.PartitionEditText;

final class EditFocusListener implements View.OnFocusChangeListener {

    private PartitionPagerAdapter adapter;
    private PartitionEditText editText;

    EditFocusListener(PartitionPagerAdapter adapter, PartitionEditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Selecting from length to length places a collapsed caret after the last character,
            // e.g. at 7 for a seven-letter name.
            final int position = editText.getText().length();
            editText.setSelection(position, position);
            adapter.fragment.hideVerticalMenu();
        }
    }
}
