package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Header click of the permissions section: a shown section shrinks back to nothing and is hidden at the
 * end, a hidden one grows to the height measured when it was first laid out.
 */
final class UserDetailsPanelHelper implements View.OnClickListener
{
    UserDetailsFragment fragment;

    UserDetailsPanelHelper(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        ExpandAnimation animation = new ExpandAnimation(fragment, fragment.permissionsLayout, fragment.permissionsHeight);
        if (fragment.permissionsLayout.getVisibility() == View.VISIBLE)
        {
            animation.setInterpolator(new ReverseInterpolator());
            animation.setAnimationListener(new HideOnAnimationEndListener(this));
        }
        else
        {
            animation.setAnimationListener(new ShowOnAnimationStartListener(this));
        }
        fragment.permissionsLayout.startAnimation(animation);
    }
}
