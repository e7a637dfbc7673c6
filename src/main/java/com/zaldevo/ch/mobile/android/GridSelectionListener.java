/*
 * One-shot layout listener: on the first layout change of the given layout, it selects the stored
 * position in the grid and then unregisters itself.
 */
package com.zaldevo.ch.mobile.android;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

final class GridSelectionListener implements View.OnLayoutChangeListener {
	private GridView gridView;
	private int position;
	private RelativeLayout layout;

	GridSelectionListener(GridView gridView, int position, RelativeLayout layout) {
		this.gridView = gridView;
		this.position = position;
		this.layout = layout;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		gridView.setSelection(position);
		// Removing itself keeps later layout passes from resetting the selection. This works only
		// if the listener was added to layout rather than to gridView.
		layout.removeOnLayoutChangeListener(this);
	}
}
