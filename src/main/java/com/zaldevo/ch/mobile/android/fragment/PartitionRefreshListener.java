/*
 * Calls fragment.refreshPartitions before the next draw, then unregisters from mosaicLayout's tree
 * observer in finally, so removal happens even if the refresh throws. Exceptions are discarded,
 * and the draw always proceeds.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;

final class PartitionRefreshListener implements ViewTreeObserver.OnPreDrawListener
{
    /**
     * The object to the view partitions fragment (which contains this screen).
     */
    private PartitionsFragment fragment;

    PartitionRefreshListener(PartitionsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw()
    {
        try
        {
            fragment.refreshPartitions();
            return true;
        }
        catch (Exception ex)
        {
            return true;
        }
        finally
        {
            if (fragment.mosaicLayout != null)
            {
                fragment.mosaicLayout.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
    }
}
