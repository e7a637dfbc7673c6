/*
 * Resizes the partition background once armingModeGroup has a measured height. The background
 * becomes its parent's height minus 1.5 times the group height, and the indicator group gets a top
 * margin of that height minus twice its own height. For example, parent 1000 and group 200 give a
 * background of 700; an indicator of height 40 gets topMargin 620. The listener then unregisters
 * from armingModeGroup's observer.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PartitionBackgroundLayoutListener implements ViewTreeObserver.OnPreDrawListener
{
    private View rootView;

    private PartitionsFragment fragment;

    PartitionBackgroundLayoutListener(PartitionsFragment fragment, View rootView)
    {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public boolean onPreDraw()
    {
        try
        {
            // Ensure that the layout has been taken care of.
            int bottomBackgroundHeight = fragment.armingModeGroup.getHeight();
            // A height of 0 means layout hasn't measured the group yet; the listener stays
            // registered and tries again on the next pre-draw.
            if (bottomBackgroundHeight > 0)
            {
                RelativeLayout partitionBackground = (RelativeLayout) rootView.findViewById(R.id.partition_background_part);
                if (partitionBackground != null)
                {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) partitionBackground.getLayoutParams();
                    // The int cast truncates, so a group height of 101 subtracts 151, not 151.5.
                    int aux = ((RelativeLayout) partitionBackground.getParent()).getHeight() - ((int) (bottomBackgroundHeight * 1.5));
                    params.height = aux;
                    partitionBackground.setLayoutParams(params);

                    // The Partition Indicator is placed just above the background.
                    View partitionIndicatorGroup = rootView.findViewById(R.id.partitionIndicatorGroup);
                    params = (RelativeLayout.LayoutParams) partitionIndicatorGroup.getLayoutParams();
                    params.topMargin = aux - (2 * partitionIndicatorGroup.getHeight());
                    partitionIndicatorGroup.setLayoutParams(params);
                }

                // Removal happens whenever the height is known, even if the background view wasn't
                // found.
                if (fragment.armingModeGroup != null)
                {
                    fragment.armingModeGroup.getViewTreeObserver().removeOnPreDrawListener(this);
                }
            }
        }
        catch (Exception e)
        {
            // Do nothing.
        }

        // Always returns true, so this frame draws; the changed layout params take effect on the
        // following layout pass.
        return true;
    }
}
