/*
 * Positions the custom badge, a child of the fragment's badge anchor, so that it sits over the
 * custom mode button just before the view tree draws. The offset is the on-screen distance from
 * the anchor to the button plus margins from dimension resources, written into the badge's
 * RelativeLayout margins. The fragment's spareMiddle counter is shared state: the listener cancels
 * the draw until it has run twice, then unregisters itself from the button's tree observer.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class BadgeCustomPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private PartitionsFragment fragment;

    BadgeCustomPreDrawListener(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        // Get the coordinates of the animated arming mode.
        int[] armingModeLocation = new int[2];
        // Both locations are screen coordinates, but the badge's margins are measured from the
        // anchor, so the anchor position is subtracted. For example, a button at x=300 and an
        // anchor at x=100 with a 10px margin give leftMargin 210.
        this.fragment.badgeAnchor.getLocationOnScreen(armingModeLocation);
        int armingModeX = armingModeLocation[0];
        int armingModeY = armingModeLocation[1];

        // Get the coordinates of the custom badge (the target).
        int[] customBadgeTitleLocation = new int[2];
        this.fragment.customModeButton.getLocationOnScreen(customBadgeTitleLocation);
        int customBadgeTitleX = customBadgeTitleLocation[0];
        int customBadgeTitleY = customBadgeTitleLocation[1];

        // Get the animated custom badge and arrange the position compared with it to the already located target.
        TextView badgeCustom = (TextView) this.fragment.badgeAnchor.findViewById(R.id.badgeCustom);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeCustom.getLayoutParams();
        params.leftMargin = (customBadgeTitleX - armingModeX) +
                this.fragment.activity.getResources().getDimensionPixelSize(R.dimen.partition_badge_custom_margin_left);
        params.topMargin = (customBadgeTitleY - armingModeY) +
                this.fragment.activity.getResources().getDimensionPixelSize(R.dimen.partition_badge_margin_top);
        badgeCustom.setLayoutParams(params);

        // Returning false cancels this draw, so the new margins are laid out before anything is
        // shown. spareMiddle going 0→1 cancels, and 1→2 draws and removes the listener. The
        // counter is not reset here, so a later registration draws and unregisters on its first
        // call.
        boolean removeListener = true;
        this.fragment.spareMiddle++;
        if (this.fragment.spareMiddle < 2)
        {
            removeListener = false;
        }
        else
        {
            // Remove the pre-draw listener.
            if (this.fragment.customModeButton != null)
            {
                this.fragment.customModeButton.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        return removeListener;
    }
}
