/*
 * One-shot pre-draw listener that measures the horizontal distance from a row's indicator anchor
 * to where the child indicator should sit. It stores that distance in the static
 * ScenarioUtils.contentWidth and then unregisters itself from groupView's observer.
 */
package com.zaldevo.ch.mobile.android.util;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class GroupIndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private ItemViewHolder holder;
    private Context context;

    GroupIndicatorPreDrawListener(ItemViewHolder owner, Context ctx) {
        this.holder = owner;
        this.context = ctx;
    }

    @Override
    public final boolean onPreDraw() {
        int size$ = 2;
        int[] groupLocation = new int[size$];
        ((RelativeLayout) this.holder.groupView.getParent()).getLocationOnScreen(groupLocation);
        int[] childLocation = new int[size$];
        this.holder.indicatorAnchor.getLocationOnScreen(childLocation);
        // When the parent's screen x is 0, contentWidth keeps its previous value.
        if (groupLocation[0] != 0) {
            float widthArea = this.context.getResources().getDimension(R.dimen.group_indicator_width) / 2f;
            float widthCircle = this.context.getResources().getDimension(R.dimen.child_separator_circle_width) / 2f;
            // Half widths of 12 and 4.5 ceil to 12 and 5, giving offset 7; a parent at x 100 and
            // an anchor at x 40 then give 100 + 7 - 40 = 67.
            int offset = (int) (Math.ceil(widthArea) - Math.ceil(widthCircle));
            ScenarioUtils.contentWidth = groupLocation[0] + offset - childLocation[0];
        }

        this.holder.groupView.getViewTreeObserver().removeOnPreDrawListener(this);
        // True lets the current frame draw.
        return true;
    }
}
