/*
 * Places the pager container after the fragment's views are laid out, then hands the partitions to
 * the mosaic layout. On phones the container's top margin puts it below the mosaic view, and its
 * parent gets bottom padding equal to the bottom menu height. On tablets the container is placed
 * below the partitions title. The layoutDone flag and the self-removal in finally limit this to
 * one pass, and exceptions are swallowed.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;

final class PartitionsContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	/**
	  * Reference to partitions fragment
	  */
	private PartitionsFragment fragment;

	/**
	 * Set before the work begins, so any later callback does nothing, including one that arrives
	 * after removal was skipped because the view was gone.
	 */
	private boolean layoutDone;

	PartitionsContainerLayoutListener(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;

		layoutDone = false;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout()
	{
		try
		{
			if (!layoutDone)
			{
				layoutDone = true;

				View pagerContainer = (View) fragment.mosaicLayout.getParent();

				if (!fragment.isTablet)
				{
					int menuHeight = BottomMenuFragment.menuHeight;

					//handle container margins and paddings after gv height is calculated
					View rootView = fragment.getView().findViewById(R.id.root);
					int mosaicLoc[] = new int[2];

					int rootLoc[] = new int[2];
					rootView.getLocationOnScreen(rootLoc);

					fragment.mosaicView.getLocationOnScreen(mosaicLoc);

					// Mosaic top relative to root, plus mosaic height, plus the dimension. For
					// example, mosaic at 300, root at 100, height 400 and dimension 16 give 300 -
					// 100 + 400 + 16 = 616 px; the cast drops any fraction.
					int topMargin = (int) (mosaicLoc[1] - rootLoc[1] + fragment.mosaicView.getHeight() + fragment.getResources().getDimension(R.dimen.partition_mosaic_top_margin));

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pagerContainer.getLayoutParams();
					layoutParams.setMargins(0, topMargin, 0, 0);
					pagerContainer.setLayoutParams(layoutParams);

					((View) pagerContainer.getParent()).setPadding(0, 0, 0, menuHeight);
				}
				else
				{
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pagerContainer.getLayoutParams();
					layoutParams.addRule(RelativeLayout.BELOW, R.id.all_partitions_title_layout);
					pagerContainer.setLayoutParams(layoutParams);
				}

				fragment.mosaicLayout.setOnClickListener(fragment);
				fragment.mosaicLayout.setFragmentWidth(fragment.fragmentWidth);
				// Maintenance is flagged when either the gateway or its security panel is in
				// maintenance mode.
				fragment.mosaicLayout.setPartitions(fragment.gatewaySnapshot.getPartitions(),
						fragment.gatewaySnapshot.isMaintenanceMode() || fragment.gatewaySnapshot.isSecurityPanelInMaintenanceMode());
			}
		}
		catch (Exception ignore)
		{
		}
		finally
		{
			if (fragment.getView() != null)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				{
					fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				else
				{
					@SuppressWarnings("deprecation")
					ViewTreeObserver obs = fragment.getView().getViewTreeObserver();
					obs.removeGlobalOnLayoutListener(this);
				}
			}
		}
	}
}
