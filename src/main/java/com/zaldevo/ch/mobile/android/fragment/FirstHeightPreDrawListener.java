/*
 * Waits until the permissions layout has a nonzero measured height, saves it in
 * fragment.permissionsHeight, then hides the layout and unregisters itself. Until then it stays
 * registered and checks again on every draw. Returning true never blocks a draw.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class FirstHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private UserDetailsFragment fragment;

    FirstHeightPreDrawListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        if (fragment.permissionsLayout.getMeasuredHeight() != 0)
        {
            fragment.permissionsHeight = fragment.permissionsLayout.getMeasuredHeight();
            fragment.permissionsLayout.setVisibility(View.GONE);
            fragment.permissionsLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
