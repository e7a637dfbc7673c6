/*
 * Hides the fragment's notification contacts layout once an animation ends, so the section stays
 * on screen while it animates out. Start and repeat do nothing. The fragment is reached through
 * the SecondaryAnimationHolder owner.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

final class HideFooterOnAnimationEndListener implements Animation.AnimationListener
{
    private SecondaryAnimationHolder owner;

    HideFooterOnAnimationEndListener(SecondaryAnimationHolder owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        owner.fragment.notificationContactsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
