/*
 * Expands one group of an ExpandableListView just before the next frame is drawn; the list passed
 * in must be an ExpandableListView, or the cast in onPreDraw throws.
 */
package com.zaldevo.ch.mobile.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

final class ExpandOnPreDrawListener implements
        ViewTreeObserver.OnPreDrawListener {
    private View view;
    private int groupPosition;
    private ViewGroup list;

    ExpandOnPreDrawListener(ViewGroup list, int groupPosition, View view) {
        this.list = list;
        this.groupPosition = groupPosition;
        this.view = view;
    }

    // Expands the group once, then unregisters itself
    public final boolean onPreDraw() {
        ((ExpandableListView) this.list).expandGroup(this.groupPosition);
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this drawing pass, so the following pass draws the list with the
        // group expanded.
        return false;
    }
}
