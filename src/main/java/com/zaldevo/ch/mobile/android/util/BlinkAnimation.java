package com.zaldevo.ch.mobile.android.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;

/**
 * Fades views from opaque to transparent; one instance is shared by all the icons of a list, so
 * they blink together, and the list is redrawn on each frame.
 */
public final class BlinkAnimation extends AlphaAnimation {
    private View parent;

    public BlinkAnimation(View parent) {
        super(1.0f, 0.0f);
        this.parent = parent;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        parent.invalidate();
    }

    /**
     * Makes the view blink, unless it already does.
     */
    public final void startBlink(View view) {
        if (view.getAnimation() != this || hasEnded()) {
            view.startAnimation(this);
        }
    }

    public final void stopBlink(View view) {
        if (view.getAnimation() == this) {
            view.clearAnimation();
        }
    }

    /**
     * Stops the blinking of every view.
     */
    public final void stopBlink() {
        cancel();
    }
}
