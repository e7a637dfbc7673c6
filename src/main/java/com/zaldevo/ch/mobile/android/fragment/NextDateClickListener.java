package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Listener to handle next date button click.
 */
final class NextDateClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener to handle next date button click.
	 * @param fragment The energy fragment.
	 */
	NextDateClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// The lock is the previous button's monitor, the same one PreviousDateClickListener uses,
		// so both buttons are disabled together.
		synchronized (fragment.previousDateButton)
		{
			// Disable the previous and next buttons while loading.
			fragment.previousDateButton.setEnabled(false);
			fragment.nextDateButton.setEnabled(false);
		}
		
		// Steps at the finest level that is set: day, then month, then year. If all are -1,
		// nothing moves but the data still reloads.
		if (fragment.dateSelection.day >= 0)
		{
			// Day is selected, go to the next day.
			final Calendar date = new GregorianCalendar(fragment.dateSelection.year, fragment.dateSelection.month, fragment.dateSelection.day);
			// Calendar handles the roll-over. For example, one day after 31 December (month 11) is
			// 1 January of the next year, so all three fields are read back.
			date.add(Calendar.DATE, 1);
			fragment.dateSelection.year = date.get(Calendar.YEAR);
			fragment.dateSelection.month = date.get(Calendar.MONTH);
			fragment.dateSelection.day = date.get(Calendar.DATE);
		} else if (fragment.dateSelection.month >= 0)
		{
			// Month is selected, go to the next month, changing the year if necessary.
			if (fragment.dateSelection.month == 11)
			{
				// December (11) wraps to January (0) of the next year.
				fragment.dateSelection.month = 0;
				fragment.dateSelection.year++;
			} else
			{
				fragment.dateSelection.month++;
			}
		} else if (fragment.dateSelection.year >= 0)
		{
			// Year is selected, go to the next year.
			fragment.dateSelection.year++;
		}
		
		// Load the data.
		fragment.loadChartData();
	}
}
