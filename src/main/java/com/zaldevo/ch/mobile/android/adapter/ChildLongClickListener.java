/*
 * Returns false for every long click on a history entry row, so the event is not consumed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class ChildLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
