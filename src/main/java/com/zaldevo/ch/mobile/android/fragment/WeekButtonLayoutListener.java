/*
 * Sizes the weekday buttons once the row has been measured. The buttons share 80 percent of the
 * row's width, and the rest becomes equal gaps between them.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

final class WeekButtonLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    private CustomScheduleCheckListener weekLayoutOwner;

    WeekButtonLayoutListener(final CustomScheduleCheckListener weekLayoutOwner) {
        this.weekLayoutOwner = weekLayoutOwner;
    }

    @Override
    public boolean onPreDraw() {
        final int measuredWidth = weekLayoutOwner.layout.getMeasuredWidth();
        // The constants 7 and 6 assume seven buttons with six gaps between them. For a 700 px row,
        // 560 / 7 gives 80 px buttons, and (700 - 560) / 6 gives a 23 px gap, with integer
        // division leaving 2 px unused.
        final int buttonSize = (measuredWidth * 80 / 100) / 7;
        final int spacing = (measuredWidth - 7 * buttonSize) / 6;
        for (int i = 0; i < weekLayoutOwner.layout.getChildCount(); i++) {
            // Every child is cast to ToggleButton, so the row must hold only toggles.
            final ToggleButton b = (ToggleButton) weekLayoutOwner.layout.getChildAt(i);
            final LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) b.getLayoutParams();
            p.width = buttonSize;
            p.height = buttonSize;
            // The last button gets no right margin, so the row ends flush.
            if (i < weekLayoutOwner.layout.getChildCount() - 1) {
                p.rightMargin = spacing;
            }
            b.setLayoutParams(p);
        }
        // Removing the listener makes the sizing run only once. Returning false cancels this frame
        // so the next pass draws with the new sizes.
        weekLayoutOwner.layout.getViewTreeObserver().removeOnPreDrawListener(
                this);
        return false;
    }
}
