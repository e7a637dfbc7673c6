/*
 * Long-click handler for the loading row that returns false, so the event is not consumed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class NoLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
