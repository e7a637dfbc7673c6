package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;

/**
 * A pre-draw listener which is invoked when the layout is finished.
 */
final class ViewReadyPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    /**
     * The object to the view partitions fragment (which contains this screen).
     */
    private PartitionsFragment fragment;

    ViewReadyPreDrawListener(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        this.fragment.getView();
        // onLayoutReady runs on every pre-draw until removal succeeds; with a null
        // bottomBackground it repeats on each draw.
        this.fragment.resizeInfoBoxes(true);
        if (this.fragment.armingModeGroup != null)
        {
            this.fragment.armingModeGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        return true;
    }
}
