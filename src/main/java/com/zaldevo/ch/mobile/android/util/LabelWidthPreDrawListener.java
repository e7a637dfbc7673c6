package com.zaldevo.ch.mobile.android.util;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * One-shot: before drawing, caps the delay label width so it fits on one screen width beside both
 * arrows plus 8 dp. Both arrows are taken to be as wide as leftArrow.
 */
final class LabelWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private CountDownTimerTask owner;
    private TextView leftArrow;

    LabelWidthPreDrawListener(CountDownTimerTask owner, TextView leftArrow) {
        this.owner = owner;
        this.leftArrow = leftArrow;
    }

    @Override
    public final boolean onPreDraw() {
        try {
            int screen = ScreenInfo.getInstance(this.owner.context).getScreenSize().x;
            int arrowsWidth = this.leftArrow.getMeasuredWidth() * 2;
            // For example, a 1080 screen minus two 60px arrows minus 8 dp at density 3 (24px)
            // gives a cap of 936.
            int measure = (screen - arrowsWidth) - UiUtils.dpToPx(this.owner.context, 8f);

            if (this.owner.delayModeLabel.getMeasuredWidth() > measure) {
                this.owner.delayModeLabel.setWidth(measure);
            }
        }
        catch (Exception e) { }
        finally {
            if (this.owner.delayModeLabel != null) {
                this.owner.delayModeLabel.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }

        // Returning false cancels this frame, so it is drawn again with the new width.
        return false;
    }
}
