package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Header click of the notification contacts section: a shown section shrinks back to nothing and is hidden at the
 * end, a hidden one grows to the height measured when it was first laid out.
 */
final class SecondaryAnimationHolder implements View.OnClickListener
{
    UserDetailsFragment fragment;

    SecondaryAnimationHolder(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        ExpandAnimation animation = new ExpandAnimation(fragment, fragment.notificationContactsLayout, fragment.notificationContactsHeight);
        if (fragment.notificationContactsLayout.getVisibility() == View.VISIBLE)
        {
            animation.setInterpolator(new ReverseInterpolator());
            animation.setAnimationListener(new HideFooterOnAnimationEndListener(this));
        }
        else
        {
            animation.setAnimationListener(new ShowFooterOnAnimationStartListener(this));
        }
        fragment.notificationContactsLayout.startAnimation(animation);
    }
}
