/*
 * Returns false for every long click on a group header, so the event is not consumed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class HeaderLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
