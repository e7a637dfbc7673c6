/*
 * Just before the first draw, when the views are measured, copies the cell size, the container
 * size and the two menu heights into the mosaic grid. The listener then unregisters itself, so it
 * runs once per registration.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

final class CellDimensionsPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    private CameraMosaicFragment fragment;
    private View view;

    CellDimensionsPreDrawListener(final CameraMosaicFragment theFragment, final View theView)
    {
        fragment = theFragment;
        view = theView;
    }

    @Override
    public final boolean onPreDraw()
    {
        // The cell size is held in static fields on the fragment and computed only while either
        // one is null; later instances reuse it.
        if ((CameraMosaicFragment.cellWidth == null) || (CameraMosaicFragment.cellHeight == null))
            CameraMosaicFragment.computeCellSize(fragment);
        fragment.mosaicGrid.setCellDimensions(CameraMosaicFragment.cellWidth, CameraMosaicFragment.cellHeight);
        fragment.mosaicGrid.containerHeight = view.getMeasuredHeight();
        fragment.mosaicGrid.containerWidth = view.getMeasuredWidth();
        fragment.mosaicGrid.topOffset = fragment.topMenuLayout.getMeasuredHeight();
        fragment.mosaicGrid.bottomOffset = fragment.bottomMenuLayout.getMeasuredHeight();
        // Removing the listener makes it run once; returning true lets the draw go ahead.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
