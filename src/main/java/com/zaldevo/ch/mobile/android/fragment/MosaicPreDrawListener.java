/*
 * Builds the background mosaic grid just before the fragment's root view draws, when its width is
 * known. It sizes an ImageGridAdapter from that width, using 3 columns on tablets and 2 otherwise.
 * It then wires the grid, shows it in place of the progress bar, and removes itself so the setup
 * runs once.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.adapter.ImageGridAdapter;

final class MosaicPreDrawListener implements ViewTreeObserver.OnPreDrawListener 
{
  private ResourcesMosaicFragment fragment;
  private View                    rootView;

  MosaicPreDrawListener(
          final ResourcesMosaicFragment fragment, 
          final View                    rootView)
  {
    this.fragment  = fragment; 
    this.rootView  = rootView; 
  }

  @Override
  public boolean onPreDraw()
  {
    final int columnsNumber = (fragment.isTablet)? 3 : 2;
    // rootView.getWidth() is only meaningful after layout, which is why this setup waits for
    // pre-draw.
    fragment.mosaicAdapter  = new ImageGridAdapter(fragment.activity.getApplicationContext(), R.layout.default_background_mosaic_item, columnsNumber, rootView.getWidth(), fragment.backgroundIds);
    fragment.mosaicGrid     = (GridView)rootView.findViewById(R.id.grid);
    fragment.mosaicGrid.setNumColumns(columnsNumber);
    fragment.mosaicGrid.setAdapter(fragment.mosaicAdapter);
    fragment.mosaicGrid.setOnItemClickListener(new MosaicItemClickListener(fragment));
    fragment.mosaicGrid.setVisibility(View.VISIBLE);
    fragment.progressBar.setVisibility(View.GONE);

    rootView.getViewTreeObserver().removeOnPreDrawListener(this);
    // Returning true lets the pending frame draw.
    return true;
  }
}
