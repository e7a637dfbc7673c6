package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class BadgeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private PartitionsFragment fragment;

    BadgeOnPreDrawListener(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        // Get the coordinates of the animated arming mode.
        int[] armingModeLocation = new int[2];
        this.fragment.badgeAnchor.getLocationOnScreen(armingModeLocation);
        int armingModeX = armingModeLocation[0];
        int armingModeY = armingModeLocation[1];

        // Get the coordinates of the on badge (the target).
        int[] onBadgeLocation = new int[2];
        this.fragment.onModeButton.getLocationOnScreen(onBadgeLocation);
        int onBadgeX = onBadgeLocation[0];
        int onBadgeY = onBadgeLocation[1];

        // Get the animated on badge and arrange the position compared with it to the already located target.
        TextView badgeOn = (TextView) this.fragment.badgeAnchor.findViewById(R.id.badgeOn);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeOn.getLayoutParams();
        // Margins are relative to the anchor, so the two screen positions are subtracted. For
        // example, button y=520 minus anchor y=500 plus a 4px top margin gives topMargin 24.
        params.leftMargin = (onBadgeX - armingModeX) +
                this.fragment.activity.getResources().getDimensionPixelSize(R.dimen.partition_badge_on_margin_left);
        params.topMargin = (onBadgeY - armingModeY) +
                this.fragment.activity.getResources().getDimensionPixelSize(R.dimen.partition_badge_margin_top);
        badgeOn.setLayoutParams(params);

        boolean removeListener = true;

        // While spareRight stays below 2 the method returns false, which drops the current frame
        // so the relaid-out badge appears in its final spot. The counter belongs to the fragment
        // and is not reset here.
        this.fragment.spareRight++;
        if (this.fragment.spareRight < 2)
        {
            removeListener = false;
        }
        else
        {
            // Remove the pre-draw listener.
            if (this.fragment.onModeButton != null)
            {
                this.fragment.onModeButton.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        return removeListener;
    }
}
