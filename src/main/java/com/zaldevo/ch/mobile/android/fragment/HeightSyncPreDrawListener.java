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
final class HeightSyncPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private TextView textView;
    private View view;
    private View view2;

    HeightSyncPreDrawListener(TextView textView, View view, View view2)
    {
        this.textView = textView;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Height is 0 until the parent has been laid out; until then the listener stays registered and
     * tries again on each draw.
     */
    @Override
    public final boolean onPreDraw()
    {
        // Sync height of other views to the parent of the TextView.
        int parentHeight = ((View)textView.getParent()).getHeight();

        if (parentHeight > 0)
        {
            // The casts require view to sit in a RelativeLayout and view2 in a LinearLayout; other
            // parents throw ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.height = parentHeight;
            view.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams toggleParams = (LinearLayout.LayoutParams) view2.getLayoutParams();
            toggleParams.height = parentHeight;
            view2.setLayoutParams(toggleParams);

            // Unsubscribes from receiving callbacks.
            ((View)textView.getParent()).getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Always true, so the current frame is never cancelled; the new heights take effect on a
        // following layout pass.
        return true;
    }
}
