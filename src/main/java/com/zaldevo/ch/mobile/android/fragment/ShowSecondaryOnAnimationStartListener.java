/*
 * Makes the fragment's privacy settings layout visible as soon as an animation starts, so the
 * section is on screen while it animates in. End and repeat do nothing. The fragment is reached
 * through the UserDetailsPrivacyHeaderClickListener owner.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

final class ShowSecondaryOnAnimationStartListener implements Animation.AnimationListener
{
    private UserDetailsPrivacyHeaderClickListener owner;

    ShowSecondaryOnAnimationStartListener(UserDetailsPrivacyHeaderClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        owner.fragment.privacySettingsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
