/*
 * Sets the fragment's privacy settings layout to GONE once an animation using this listener ends,
 * so it stops taking layout space. It reaches the fragment through the privacy header click
 * listener that owns it.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

final class HideAfterAnimationListener implements Animation.AnimationListener
{
    private UserDetailsPrivacyHeaderClickListener owner;

    HideAfterAnimationListener(UserDetailsPrivacyHeaderClickListener owner)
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
        owner.fragment.privacySettingsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

}
