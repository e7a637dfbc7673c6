/*
 * Restores a swiped-out view once its height collapse ends, bringing back full opacity, zero
 * offset and the original height.
 */
package com.zaldevo.ch.mobile.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

final class ResetAnimatorListener extends AnimatorListenerAdapter {

    private ViewGroup.LayoutParams layoutParams;

    private SwipeTouchListener touchListener;

    private int targetHeight;

    ResetAnimatorListener(final SwipeTouchListener owner, final ViewGroup.LayoutParams lp, final int height) {
        this.layoutParams = lp;
        this.touchListener = owner;
        this.targetHeight = height;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        touchListener.view.setAlpha(1.0F);
        touchListener.view.setTranslationX(0.0F);

        // The target height is the one captured before the collapse. Without restoring it, the
        // view would stay 1 pixel tall.
        this.layoutParams.height = this.targetHeight;
        touchListener.view.setLayoutParams(this.layoutParams);
    }
}
