package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the held fragment's view to GONE when the animation ends, so it stops taking layout space.
 */
final class HideAfterAnimationListener implements Animation.AnimationListener
{
    private FragmentHolder holder;

    HideAfterAnimationListener(FragmentHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        holder.fragment.privacySettingsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

}
