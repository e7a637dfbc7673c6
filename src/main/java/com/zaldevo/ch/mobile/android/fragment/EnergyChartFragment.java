/*
 * Base for the energy chart fragments: subclasses set type, and create builds the subclass for a
 * chart id.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;

/**
 * Fragment for displaying the energy chart.
 */
public abstract class EnergyChartFragment extends Fragment {

	protected String type;

	public final String getType() {
		return type;
	}

	/**
	 * Maps "g", "b" and "p" to the gauge, bar and pie fragments, passing the handler on; any other
	 * id throws IllegalArgumentException, and a null id a NullPointerException.
	 */
	public static EnergyChartFragment create(String chartId, Handler handler) {
		EnergyChartFragment fragment;
		if (chartId.equals("g")) {
			fragment = new EnergyGaugeFragment(handler);
		} else if (chartId.equals("b")) {
			fragment = new EnergyBarFragment(handler);
		} else if (chartId.equals("p")) {
			fragment = new EnergyPieConsumptionFragment(handler);
		} else {
			throw new IllegalArgumentException("Unknown energy chart id: " + chartId);
		}
		return fragment;
	}

}
