package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;

import java.util.List;

/**
 * Task to load the list of devices.
 */
final class DeviceListLoadTask extends AsyncTask
{
	//region Fields
	/**
	 * The energy fragment.
	 */
	private EnergyFragment fragment;
	//endregion
	
	//region Constructor
	/**
	 * Task to load the list of devices.
	 * @param fragment The energy fragment.
	 */
	DeviceListLoadTask(EnergyFragment fragment)
	{
		this.fragment = fragment;
	}
	//endregion
	
	@Override
	protected final Object doInBackground(Object... args)
	{
		// Expects a Boolean array. Any other argument array fails this cast.
		return loadDevices((Boolean[])args);
	}
	
	@SuppressWarnings ("unchecked")
	@Override
	protected final void onPostExecute(Object result)
	{
		final List<CustomerDevice> devices = (List<CustomerDevice>)result;
		
		// Results that arrive after the fragment is detached are dropped without sending any
		// message.
		if (!fragment.isAdded())
		{
			// The fragment is not attached, nothing to update.
			return;
		}
		
		// A null or empty list takes the same path. Message 201 is sent, then 202 with arg1 INVISIBLE,
		// instead of message 101 carrying the list.
		if (devices != null && devices.size() > 0)
		{
			// Devices found.
			fragment.handler.sendMessage(fragment.handler.obtainMessage(101, devices));
		} else
		{
			// No devices found.
			fragment.handler.sendEmptyMessage(201);
			fragment.handler.sendMessage(Message.obtain(fragment.handler, 202, View.INVISIBLE, 0));
		}
		
		super.onPostExecute(result);
	}
	
	/**
	 * Loads a list of devices.
	 * @param args Additional arguments to load the list.
	 * @return The list of devices found.
	 */
	private List<CustomerDevice> loadDevices(Boolean... args)
	{
		// The first argument must be non-null. True sends message 202 with arg1 VISIBLE before loading
		// starts.
		if (args[0])
		{
			// Switch to device loading state.
			fragment.handler.sendMessage(Message.obtain(fragment.handler, 202, View.VISIBLE, 0));
		}
		
		List<CustomerDevice> devices = null;
		
		// Try to get a list of devices.
		final M2MBox m2mBox = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
		
		// Any exception here, including from a missing or malformed response, yields null, which
		// onPostExecute treats as no devices.
		try
		{
			final M2MBoxResponse response = m2mBox.executor(true, new DevicesByProductGroupCallback(m2mBox));
			
			fragment.handler.sendMessage(fragment.handler.obtainMessage(100, response.mErrorCode, 0));
			
			if (response == null || !response.mSuccess)
			{
				// Error loading devices.
				return null;
			}
			
			devices = (List<CustomerDevice>)response.mResponse;
			
			// Activate and populate each device in the list.
			final boolean loadDefaults = fragment.dateSelection.deviceIds.size() == 0;
			
			for (CustomerDevice device : devices)
			{
				// With no saved device ids, every device is added as active. Otherwise only
				// devices whose id was saved are active.
				fragment.deviceAdapter.setDeviceSelected(device, loadDefaults || fragment.dateSelection.deviceIds.contains(device.getDeviceId().getId()));
			}
		} catch (Exception e)
		{
			// Error loading devices.
			return null;
		}
		
		return devices;
	}
}
