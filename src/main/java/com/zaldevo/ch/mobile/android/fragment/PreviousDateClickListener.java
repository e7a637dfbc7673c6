package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Listener to handle previous date button click.
 */
final class PreviousDateClickListener implements View.OnClickListener
{
	//region Fields
	/**
	 * The fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Listener to handle previous date button click.
	 * @param fragment The energy fragment.
	 */
	PreviousDateClickListener(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	public final void onClick(View view)
	{
		// The lock is the previous button's monitor, the same one NextDateClickListener uses, so
		// both buttons are disabled together.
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
			// Day is selected, go to the previous day.
			final Calendar date = new GregorianCalendar(fragment.dateSelection.year, fragment.dateSelection.month, fragment.dateSelection.day);
			// Calendar handles the roll-over. For example, one day before 1 March (month 2) is the
			// last day of February, and the year changes at 1 January.
			date.add(Calendar.DATE, -1);
			fragment.dateSelection.year = date.get(Calendar.YEAR);
			fragment.dateSelection.month = date.get(Calendar.MONTH);
			fragment.dateSelection.day = date.get(Calendar.DATE);
		} else if (fragment.dateSelection.month >= 0)
		{
			// Month is selected, go to the previous month, changing the year if necessary.
			if (fragment.dateSelection.month == 0)
			{
				// January (0) wraps to December (11) of the previous year.
				fragment.dateSelection.month = 11;
				fragment.dateSelection.year--;
			} else
			{
				fragment.dateSelection.month--;
			}
		} else if (fragment.dateSelection.year >= 0)
		{
			// Year is selected, go to the previous year.
			fragment.dateSelection.year--;
		}
		
		// Load the data.
		fragment.loadChartData();
	}
}
