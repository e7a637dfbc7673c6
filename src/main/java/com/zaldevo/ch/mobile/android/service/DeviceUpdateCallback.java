/*
 * Refreshes one device after a device push message. execute fetches the device by id through the
 * handler's M2MBox and writes it into the shared GatewaySnapshot. For a newly added device it then
 * preloads that device type's attribute metadata and refreshes the security devices that have
 * advanced settings. Security panels also have their state saved, and a local
 * BROADCAST_DEVICE_UPDATE intent carrying the device id goes to listening screens. When the fetch
 * fails or returns no device, nothing is cached or broadcast and the response is simply returned.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zaldevo.ch.mobile.android.consent.ProductMetadataCache;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.message.DeviceMessageType;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.List;

final class DeviceUpdateCallback implements M2MBoxAsyncCallback {

	private PushMessageHandler handler;
	private long deviceId;
	private String messageType;

	DeviceUpdateCallback(PushMessageHandler handler, long deviceId, String messageType) {
		this.handler = handler;
		this.deviceId = deviceId;
		this.messageType = messageType;
	}

	@Override
	public final M2MBoxResponse execute() throws M2MBoxException {
		M2MBoxResponse response = handler.m2mBox.getDeviceByID(deviceId);
		// Both checks guard the cast below; a failed call leaves the snapshot untouched and sends
		// no broadcast.
		if (response.mSuccess && response.mResponse != null) {
			CustomerDevice device = (CustomerDevice) response.mResponse;
			handler.gatewaySnapshot.updateDevicesList(deviceId, device);
			// messageType is the raw type string from the push JSON. Only DEVICE_ADDED preloads
			// metadata; DEVICE_STATE_CHANGED and DEVICE_ATTRIBUTES_CHANGED skip this block.
			if (DeviceMessageType.DEVICE_ADDED.name().equals(messageType)) {
				// Preload device attributes meta data
				List<String> deviceTypes = new ArrayList<String>();
				deviceTypes.add(device.getType());
				ProductMetadataCache.getInstance(handler.app).fetchMetadata(deviceTypes);
				// Wrapped so that an exception here does not stop the panel-state save and the
				// broadcast that follow.
				try{
					handler.gatewaySnapshot.updateSecurityDevicesHavingAdvancedSettings();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (device.getDeviceProductGroups().contains(
					ProductGroup.SecurityPanel.name())) {
				handler.gatewaySnapshot.saveSecurityPanelState(device);
			}
			// Notify activity after receiving push message
			final Intent intentUpdate = new Intent(handler.app
					.getPackageName() + ".BROADCAST_DEVICE_UPDATE");
			intentUpdate.putExtra("deviceId", deviceId);
			LocalBroadcastManager.getInstance(handler.app).sendBroadcast(
					intentUpdate);
		}
		return response;
	}

	/**
	 * No follow-up work; every effect of this callback happens inside execute.
	 */
	@Override
	public final void onExecutionFinished(M2MBoxResponse response) {
	}
}
