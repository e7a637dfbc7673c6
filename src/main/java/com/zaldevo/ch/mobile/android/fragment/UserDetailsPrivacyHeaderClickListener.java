package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

/**
 * Header click of the privacy settings section: a shown section shrinks back to nothing and is hidden at the
 * end, a hidden one grows to the height measured when it was first laid out.
 */
final class UserDetailsPrivacyHeaderClickListener implements View.OnClickListener
{
    UserDetailsFragment fragment;

    UserDetailsPrivacyHeaderClickListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        ExpandAnimation animation = new ExpandAnimation(fragment, fragment.privacySettingsLayout, fragment.privacySettingsHeight);
        if (fragment.privacySettingsLayout.getVisibility() == View.VISIBLE)
        {
            animation.setInterpolator(new ReverseInterpolator());
            animation.setAnimationListener(new HideAfterAnimationListener(this));
        }
        else
        {
            animation.setAnimationListener(new ShowSecondaryOnAnimationStartListener(this));
        }
        fragment.privacySettingsLayout.startAnimation(animation);
    }
}
