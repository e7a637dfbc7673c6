/*
 * Gives the count as the adapter item at the selector's current index, so the value tracks the
 * latest pick.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.adapter.TextArrayAdapter;
import com.zaldevo.ch.mobile.android.widget.PopupMenu;

final class ListDurationSource extends CountSource {

    private TextArrayAdapter adapter;
    private PopupMenu selector;

    ListDurationSource(final ScenarioDetailFragment fragment, final TextArrayAdapter adapter, final PopupMenu selector) {
        this.adapter = adapter;
        this.selector = selector;
    }

    @Override
    public int getCount() {
        // The item must be an Integer. Any other type throws ClassCastException, and a null item
        // fails when it is unboxed.
        return (Integer) adapter.getItem(selector.getSelectedIndex());
    }
}
