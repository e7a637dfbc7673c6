package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Listener to handle year item select from year list.
 */
final class YearItemClickListener implements AdapterView.OnItemClickListener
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
	 * The labels for the years.
	 */
	private String[] options;
	
	/**
	 * The year picker.
	 */
	private PopupListPanel picker;
	//endregion
	
	//region Constructor
	/**
	 * Listener to handle year item select from year list.
	 * @param fragment The energy fragment.
	 * @param button The button controlling the list.
	 * @param options The labels for the years.
	 * @param picker The picker list.
	 */
	YearItemClickListener(EnergyFragment fragment, Button button, String[] options, PopupListPanel picker)
	{
		this.fragment = fragment;
		this.button = button;
		this.options = options;
		this.picker = picker;
	}
	//endregion
	
	@Override
	public final void onItemClick(AdapterView adapter, View view, int selectedIdx, long id)
	{
		// With a null button the click does nothing, and the picker also stays open.
		if (button != null)
		{
			// A year was selected, set the list label and handle the new data.
			button.setText(options[selectedIdx]);
			// The same index is used into options and into the array built from
			// dateSelection.years, so both must list the years in the same order. Picking a year
			// resets month and day to -1, meaning all.
			fragment.dateSelection.year = Integer.parseInt(fragment.dateSelection.years.toArray(new String[0])[selectedIdx]);
			fragment.dateSelection.month = -1;
			fragment.dateSelection.day = -1;
			fragment.monthButton.setText(fragment.allLabel);
			fragment.dayButton.setText(fragment.allLabel);
			
			// Load the data.
			fragment.loadChartData();
			
			// Close the panel.
			picker.dismiss();
		}
	}
}
