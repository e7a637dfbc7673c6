/*
 * Applies a stored visibility to the panel's bottom menu layout at one end of an animation.
 * VISIBLE is applied as the animation starts, so the menu is on screen while it animates in. Any
 * other value is applied as it ends, so the menu stays visible while it animates out.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Making the menu visible when the animation starts, or applying
 * any other visibility when the animation ends.
 */
final class CameraMosaicMenuVisibilityListener implements Animation.AnimationListener
{
    private CameraMosaicFragment panel;
    private int visibility;

    CameraMosaicMenuVisibilityListener(CameraMosaicFragment panel, int visibility)
    {
        this.panel = panel;
        this.visibility = visibility;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        if (visibility != View.VISIBLE)
            panel.bottomMenuLayout.setVisibility(visibility);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        if (visibility == View.VISIBLE)
            panel.bottomMenuLayout.setVisibility(visibility);
    }

}
