package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.widget.PopupListPanel;

/**
 * Listener to handle month item select from month list.
 */
final class MonthItemClickListener implements AdapterView.OnItemClickListener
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
	 * The labels for the months.
	 */
	private String[] labels;
	
	/**
	 * The month picker.
	 */
	private PopupListPanel picker;
	//endregion
	
	//region Constructor
	/**
	 * Listener to handle month item select from month list.
	 * @param fragment The energy fragment.
	 * @param button The button controlling the list.
	 * @param options The labels for the months.
	 * @param picker The picker list.
	 */
	MonthItemClickListener(EnergyFragment fragment, Button button, String[] options, PopupListPanel picker)
	{
		this.fragment = fragment;
		this.button = button;
		this.labels = options;
		this.picker = picker;
	}
	//endregion
	
	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int selectedIdx, long id)
	{
		// With a null button the click does nothing, and the picker also stays open.
		if (this.button != null)
		{
			// A month was selected, set the list label, reset the day filter and handle the new data.
			this.button.setText(UiUtils.capitalize(this.labels[selectedIdx]));
			// Months are stored as the zero-based list index, the same numbering Calendar.MONTH
			// uses, so index 0 is the first label. Choosing a month resets the day to -1 and
			// refreshes the day button's state.
			fragment.dateSelection.month = selectedIdx;
			fragment.dateSelection.day = -1;
			fragment.dayButton.setText(fragment.allLabel);
			fragment.setupDayFilter(fragment.dayButton);
			
			// Load the data.
			fragment.loadChartData();
			
			// Close the panel.
			this.picker.dismiss();
		}
	}
}
