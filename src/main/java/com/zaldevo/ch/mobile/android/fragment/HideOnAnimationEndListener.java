/*
 * Hides the fragment's permissions layout once an animation ends, so the section stays visible
 * while it animates out. Start and repeat do nothing. The fragment is reached through the
 * UserDetailsPanelHelper owner.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.animation.Animation;

final class HideOnAnimationEndListener implements Animation.AnimationListener
{
    private UserDetailsPanelHelper owner;

    HideOnAnimationEndListener(UserDetailsPanelHelper owner)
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
        owner.fragment.permissionsLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
