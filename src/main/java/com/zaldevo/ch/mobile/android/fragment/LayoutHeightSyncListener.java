package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Setting the height of two Views to the height of the parent
 * of a TextView, once that height is known.
 */
final class LayoutHeightSyncListener implements ViewTreeObserver.OnPreDrawListener
{
    private TextView textView;
    private View view;
    private View view2;

    LayoutHeightSyncListener(TextView textView, View view, View view2)
    {
        this.textView = textView;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Height is 0 until the parent is laid out; the listener then stays registered and runs again
     * before the next draw.
     */
    @Override
    public final boolean onPreDraw()
    {
        // Sync height of other views to the parent of the TextView.
        int parentHeight = ((View)textView.getParent()).getHeight();

        if (parentHeight > 0)
        {
            // The casts require view to be inside a RelativeLayout and view2 inside a
            // LinearLayout; anything else throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = parentHeight;
            view.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams toggleParams = (LinearLayout.LayoutParams) view2.getLayoutParams();
            toggleParams.height = parentHeight;
            view2.setLayoutParams(toggleParams);

            // Unsubscribes from receiving callbacks.
            ((View)textView.getParent()).getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Always true, so the pending frame is drawn; the new heights apply on a later layout
        // pass.
        return true;
    }
}
