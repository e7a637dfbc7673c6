package com.zaldevo.ch.mobile.android.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * One-shot: before the next draw, sets the inactive mask's height to the anchor's current height,
 * then unregisters.
 */
final class HeightSyncPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private ScenarioViewHolder holder;
    private View anchor;

    HeightSyncPreDrawListener(ScenarioViewHolder holder, View anchor) {
        this.holder = holder;
        this.anchor = anchor;
    }

    @Override
    public final boolean onPreDraw() {
        // inactiveMask must sit in a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) this.holder.inactiveMask.getLayoutParams();
        lParams.height = this.anchor.getHeight();
        this.holder.inactiveMask.setLayoutParams(lParams);
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
