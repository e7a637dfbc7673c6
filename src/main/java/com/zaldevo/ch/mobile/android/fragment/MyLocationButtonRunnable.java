package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaldevo.ch.mobile.android.util.UiUtils;

/**
 * Moves the map's my-location button from the top right to the bottom right, clear of the address
 * search on top of the map. Posted, so it runs after the map has laid the button out.
 */
final class MyLocationButtonRunnable implements Runnable {
    private ViewGroup parent;

    MyLocationButtonRunnable(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        View button = parent.findViewWithTag("GoogleMapMyLocationButton");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        int margin = UiUtils.dpToPx(parent.getContext(), 16.0F);
        params.setMargins(0, 0, margin, margin);
        button.setLayoutParams(params);
    }
}
