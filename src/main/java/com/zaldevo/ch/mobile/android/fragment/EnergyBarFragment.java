package com.zaldevo.ch.mobile.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;

public final class EnergyBarFragment extends EnergyChartFragment { 
	private Handler handler = null;

	/**
	 * The platform recreates fragments through a no-arg constructor. Such an instance has the bar
	 * chart's type, and takes the energy screen's handler when its view is created.
	 */
	public EnergyBarFragment() {
		super();
		this.type = "b";
	}
	
	public EnergyBarFragment(Handler handler) {
		super();

		this.handler = handler;
		this.type = "b";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.energy_bar_consumption_layout, container, false);
		UiUtils.applyFontRecursive(getActivity(), rootView, 0, "sans-serif");
		if (handler == null && getFragmentManager().findFragmentById(R.id.screen) instanceof EnergyFragment) {
			handler = ((EnergyFragment) getFragmentManager().findFragmentById(R.id.screen)).handler;
		}
		Message msg = new Message();
		// Message 100 with this fragment as obj tells the handler the bar view exists. Without a
		// handler nothing is sent.
		msg.what = 100;
		msg.obj = this;
		if (handler != null) {
			handler.sendMessage(msg);
		}
		return rootView;
	}

}
