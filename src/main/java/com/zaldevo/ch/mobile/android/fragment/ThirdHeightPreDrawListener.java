/*
 * Waits until the privacy settings layout has a nonzero measured height, saves it in
 * fragment.privacySettingsHeight, then hides the layout and unregisters itself. Until then it
 * stays registered and checks again on each draw. Returning true never blocks drawing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class ThirdHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private UserDetailsFragment fragment;

    ThirdHeightPreDrawListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        if (fragment.privacySettingsLayout.getMeasuredHeight() != 0)
        {
            fragment.privacySettingsHeight = fragment.privacySettingsLayout.getMeasuredHeight();
            fragment.privacySettingsLayout.setVisibility(View.GONE);
            fragment.privacySettingsLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
