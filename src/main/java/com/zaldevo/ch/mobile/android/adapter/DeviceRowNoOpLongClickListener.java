/*
 * Long-click listener that never handles the event; returning false leaves it unconsumed.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;

final class DeviceRowNoOpLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }

}
