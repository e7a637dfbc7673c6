/*
 * Waits until the notification contacts layout has a nonzero measured height, saves it in
 * fragment.notificationContactsHeight, then hides the layout and unregisters itself. Until then it
 * stays registered and checks again on each draw. Returning true never blocks a draw.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class SecondHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private UserDetailsFragment fragment;

    SecondHeightPreDrawListener(UserDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        if (fragment.notificationContactsLayout.getMeasuredHeight() != 0)
        {
            fragment.notificationContactsHeight = fragment.notificationContactsLayout.getMeasuredHeight();
            fragment.notificationContactsLayout.setVisibility(View.GONE);
            fragment.notificationContactsLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
