/*
 * Refreshes the partitions fragment when the app broadcasts a device or gateway update, with both
 * action names prefixed by the app's package name. A device update for a device the gateway
 * snapshot lists as a security panel calls onGatewayStateChanged. Any other device update,
 * including an id the snapshot does not hold, calls refreshArmingPartitions. A gateway update
 * calls both, state first.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductGroup;

final class PartitionsDeviceUpdateReceiver extends BroadcastReceiver
{

	/**
	 * Reference to partitions fragment
	 */
	private PartitionsFragment fragment;

	private PartitionsDeviceUpdateReceiver(PartitionsFragment partitionsFragment)
	{
		fragment = partitionsFragment;
	}

	PartitionsDeviceUpdateReceiver(PartitionsFragment partitionsFragment, byte b)
	{
		this(partitionsFragment);
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals(context.getPackageName() + ".BROADCAST_DEVICE_UPDATE"))
		{
			// A missing "deviceId" extra reads as 0 and is looked up like any other id.
			long deviceId = intent.getLongExtra("deviceId", 0);
			CustomerDevice device = fragment.gatewaySnapshot.getDeviceById(deviceId);

			if (device != null && device.getDeviceProductGroups().contains(ProductGroup.SecurityPanel.name()))
			{
				fragment.onGatewayStateChanged();
			}
			else
			{
				fragment.refreshArmingPartitions();
			}
		}
		else if (intent.getAction().equals(context.getPackageName() + ".BROADCAST_GATEWAY_UPDATE"))
		{
			fragment.onGatewayStateChanged();
			fragment.refreshArmingPartitions();
		}
	}
}
