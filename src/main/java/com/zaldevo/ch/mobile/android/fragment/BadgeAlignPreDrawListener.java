package com.zaldevo.ch.mobile.android.fragment;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;

/**
  * @brief Sets margins and position for the offline badge.
  * @details The offline badge is placed relative to the anchor view inside the badge container.
  * The first pre-draw pass is cancelled; from the second one on, drawing proceeds and the
  * listener removes itself.
  */
final class BadgeAlignPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
	/**
	  * References to partition fragment
	  */
	private PartitionsFragment fragment;

	/**
	 * The fragment owns all state used here; the listener keeps only this reference, and the pass
	 * count lives on the fragment.
	 */
	BadgeAlignPreDrawListener(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;
	}

	@Override
	public final boolean onPreDraw()
	{
		int[] containerLocation = new int[2];
		fragment.badgeAnchor.getLocationOnScreen(containerLocation);

		int iconLoc[] = new int[2];
		fragment.offModeButton.getLocationOnScreen(iconLoc);

		TextView offlineTextView = (TextView) fragment.badgeAnchor.findViewById(R.id.badgeOff);

		RelativeLayout.LayoutParams offlineLayoutParams = (RelativeLayout.LayoutParams) offlineTextView.getLayoutParams();

		// Both locations are screen coordinates, so the difference is the anchor's offset inside
		// the container. For example, an anchor at (300, 520) and a container at (0, 400) give
		// x=300, y=120.
		int x = iconLoc[0] - containerLocation[0];
		int y = iconLoc[1] - containerLocation[1];

		offlineLayoutParams.leftMargin = x + fragment.activity.getResources().getDimensionPixelSize(R.dimen.partition_badge_off_margin_left);
		offlineLayoutParams.topMargin = y + fragment.activity.getResources().getDimensionPixelSize(R.dimen.partition_badge_margin_top);
		offlineTextView.setLayoutParams(offlineLayoutParams);
		// The first pass returns false and cancels that frame, so the badge is first drawn with
		// the new margins.
		fragment.spareLeft = fragment.spareLeft + 1;
		if (fragment.spareLeft < 2)
		{
			return false;
		}
		else
		{
			//we can now remove this onPreDrawListener
			if (fragment.offModeButton != null)
			{
				fragment.offModeButton.getViewTreeObserver().removeOnPreDrawListener(this);
			}
			return true;
		}
	}
}
