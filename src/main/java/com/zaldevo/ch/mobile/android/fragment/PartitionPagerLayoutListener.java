/*
 * Syncs the fragment with the shared pager after a global layout. It moves the pager to the
 * fragment's current position without animation and takes that page's partition as the selected
 * one. Then it reloads devices, hides the countdown and refreshes the arming state from that
 * partition. On phones it also tells the activity whether a partition is selected. Exceptions are
 * swallowed, and finally removes the listener whenever the pager exists, so it normally fires
 * once.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

final class PartitionPagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	private PartitionsFragment fragment;

	PartitionPagerLayoutListener(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onGlobalLayout()
	{
		try
		{
			if (fragment.isAdded())
			{
				PartitionsFragment.viewPager.setCurrentItem(fragment.currentPosition, false);
				fragment.selectedPartition = fragment.pagerAdapter.getPartition(fragment.currentPosition);

				fragment.loadPartitionDevices();
				fragment.updateCountDown(fragment.gatewaySnapshot.getCurrentPartitionId(), View.INVISIBLE);
				fragment.refreshArmingState(fragment.selectedPartition != null ? fragment.selectedPartition.getArmingMode() : null);

				boolean selectable = false;

				if (fragment.selectedPartition != null)
				{
					selectable = true;
				}

				if (!fragment.isTablet)
				{
					fragment.activity.onVisibilityChanged(selectable, false);
				}
			}
		}
		catch (Exception ignore)
		{
		}
		finally
		{
			if (PartitionsFragment.viewPager != null)
			{
				// removeOnGlobalLayoutListener exists from API 16; older releases need the
				// deprecated removeGlobalOnLayoutListener.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				{
					PartitionsFragment.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				else
				{
					@SuppressWarnings("deprecation")
					ViewTreeObserver obs = PartitionsFragment.viewPager.getViewTreeObserver();
					obs.removeGlobalOnLayoutListener(this);
				}
			}
		}
	}
}
