package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.adapter.ImageGridAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.MyGridView;

/**
 * Pre-draw listener for the grid-layout that is used for selecting icons.
 * 
 * @param fragment
 *            Fragment for accessing scenario and application data through the
 *            owner.
 * @param rootView
 *            View that contains the grid.
 */
final class GridLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Fragment for accessing scenario and application data through the owner.
     */
    private ScenarioNameFragment fragment;

    /** View that contains the grid. */
    private View rootView;

    /**
     * @param fragment
     *            Fragment for accessing scenario and application data through
     *            the owner.
     * @param rootView
     *            View that contains the grid.
     */
    GridLayoutPreDrawListener(ScenarioNameFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final boolean onPreDraw() {
        // Pre-draw runs after layout, so the container width is measured by now. A 20dp margin,
        // converted with dpToPx, is taken off the usable width.
        final int viewWidth = rootView.getWidth()
                - UiUtils.dpToPx(fragment.activity, 20.0F);

        // We use as column-total value the total width of the image grid
        // divided by the scenario simple icon width. It's OK if there are
        // under/over-estimations.
        final int cols = viewWidth
                / ((BitmapDrawable) AppHelper.getDrawableCompat(fragment.getResources(),
                        R.drawable.ic_scenario_case_default)).getBitmap()
                .getWidth();
        // Integer division, e.g. a 700px width over a 96px icon gives 7 columns, and 6 on a
        // tablet. A width narrower than one icon gives 0 columns, and -1 on a tablet.
        final int colAdjust = fragment.isTablet ? cols - 1 : cols;

        // The adapter is kept on the fragment so the grid click listener can move the selection
        // later.
        fragment.gridAdapter = new ImageGridAdapter(fragment.activity,
                R.layout.scenario_mosaic_item, colAdjust, viewWidth,
                fragment.iconResourceIds);

        // The same column count is given to the adapter and the grid, so the two agree.
        fragment.gridView = (MyGridView) rootView.findViewById(R.id.grid);
        fragment.gridView.setNumColumns(colAdjust);
        fragment.gridView.setAdapter(fragment.gridAdapter);
        fragment.gridView
                .setOnItemClickListener(new GridItemClickListener(fragment));

        // Grid view is made visible now that it is filled.
        fragment.gridView.setVisibility(View.VISIBLE);

        // First we find out whether there is an icon #name and then
        // locate it in the array to see which cell should be selected
        // in the grid.
        final String backgroundPictureName = fragment.scenario
                .getBackgroundPictureName();
        // Without a background picture name, selectedIconIndex keeps its current value.
        if (backgroundPictureName != null) {
            fragment.selectedIconIndex = fragment.getIconIndex(backgroundPictureName);
        }
        // The selection is applied only after the adapter has been built and attached.
        fragment.gridAdapter.setSelectedPosition(fragment.selectedIconIndex);

        // Progress indicator should not be shown anymore.
        fragment.progressBar.setVisibility(View.INVISIBLE);

        // This method gets called several times. We should only do this once.
        rootView.getViewTreeObserver().removeOnPreDrawListener(this);

        // Returning true lets this frame draw. The listener was removed just above, so this setup
        // runs once.
        return true;
    }

}
