package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Listener to handle day item select from day list.
 */
final class DayItemClickListener implements AdapterView.OnItemClickListener
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	
	/**
	 * The button controlling the list.
	 */
	private Button button;
	
	/**
	 * The labels for the days.
	 */
	private String[] labels;
	
	/**
	 * The day picker.
	 */
	private PopupListPanel picker;
	//endregion
	
	//region Constructor
	/**
	 * Listener to handle day item select from day list.
	 * @param fragment The energy fragment.
	 * @param button The button controlling the list.
	 * @param options The labels for the days.
	 * @param picker The picker list.
	 */
	DayItemClickListener(EnergyFragment fragment, Button button, String[] options, PopupListPanel picker)
	{
		this.fragment = fragment;
		this.button = button;
		this.labels = options;
		this.picker = picker;
	}
	//endregion
	
	@Override
	public final void onItemClick(AdapterView adapter, View view, int selectedIdx, long id)
	{
		// With a null button the click does nothing, and the picker also stays open.
		if (button != null)
		{
			// A day was selected, set the list label and handle the new data.
			button.setText(labels[selectedIdx]);
			// Days are stored one-based, so index 0 becomes day 1, because the value goes straight
			// to GregorianCalendar as the day of the month. Year and month are left unchanged.
			fragment.dateSelection.day = selectedIdx + 1;
			
			// Load the data.
			fragment.loadChartData();
			
			// Close the panel.
			picker.dismiss();
		}
	}
}
