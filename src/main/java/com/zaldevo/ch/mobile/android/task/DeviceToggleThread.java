package com.zaldevo.ch.mobile.android.task;

import android.content.Context;

import com.zaldevo.ch.mobile.android.fragment.BaseFragment;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.MBoxAwareActivityThread;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.DeviceStatus;

import java.util.Iterator;
import java.util.List;

/**
 * Spawned Thread used to turn ON/OFF or LOCK/UNLOCK devices.
 */
public final class DeviceToggleThread extends MBoxAwareActivityThread {
	Long deviceId = null;
	private DeviceStatus originalStatus = null;
	private DeviceStatus currentStatus = null;
	DeviceStatus targetStatus = null;
	private CustomerDevice toggledDevice = null;

	// Listener stuff
	BaseFragment fragment = null;

	/**
	 * Extracts the deviceId and status from the given CustomerDevice.
	 * The target status is chosen as follows:
	 * LOCK -> UNLOCK, anything else -> LOCK (door locks)
	 * ON -> OFF, anything else -> ON (other devices)
	 *
	 * @param device The device to have its state changed.
	 * @param context The Android application context (supports MBox bind)
	 * @param fragment The calling fragment to Handler messages.
	 */
	public DeviceToggleThread(CustomerDevice device, Context context, BaseFragment fragment) {
		super(context);
		this.deviceId = device.getDeviceId().getLongId();
		this.fragment = fragment;
		this.toggledDevice = device;

		this.originalStatus = device.getStatus();
		this.currentStatus = originalStatus;

		// Door locks toggle between LOCK and UNLOCK, all other devices between ON and OFF; a null
		// status targets LOCK or ON.
		if (UiUtils.isDoorLockDevice(device)) {
			this.targetStatus = DeviceStatus.LOCK.equals(originalStatus) ? DeviceStatus.UNLOCK : DeviceStatus.LOCK;
		}
		else {
			this.targetStatus = DeviceStatus.ON.equals(originalStatus) ? DeviceStatus.OFF : DeviceStatus.ON;
		}

		// The passed device shows the target before any MBox call, and is reverted if the set call
		// fails.
		device.setStatus(targetStatus);
	}

	/**
	 * Sends the new status to the MBox, polls until the device reports it
	 * and updates the cached device list.
	 */
	@Override
	public final void run() {
		M2MBox box = super.getBox();
		M2MBoxResponse response = new M2MBoxResponse();

		try {
			if (!UiUtils.initialized) {
				response.mErrorCode = 31;
			}
			else {
				// The status is read first; if it already equals the target, no set call is made
				// and the fresh response's code is reported.
				response = box.executor(true, new GetDeviceCallback(this, box));

				// A failed read keeps the status taken from the constructor's device.
				if (response.mSuccess) {
					currentStatus = ((CustomerDevice) response.mResponse).getStatus();
				}

				// Nothing to do, the device already has the target status.
				if(targetStatus.equals(currentStatus)) {
				}
				else {
					// Issues setNewDeviceStatus to the MBox
					response = box.executor(true, new SetDeviceStatusCallback(this, box));

					// A null response from any executor call throws and is caught as error 47.
					if (!response.mSuccess) {
						toggledDevice.setStatus(currentStatus);
						response.mErrorCode = 47;
					} else {
						int attempts = 0;

						// Same polling as the dimmer: one read per second, at most 7 reads,
						// stopping early once the target is reported.
						while (true) {
							try {
								sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}

							// Issues getDeviceByID to the MBox
							response = box.executor(true, new PollDeviceCallback(this, box));

							if (response.mSuccess) {
								this.currentStatus = ((CustomerDevice) response.mResponse).getStatus();
							}

							if (targetStatus.equals(currentStatus) || attempts++ >= 6) {
								break;
							}
						}

						// The cached device with the same id gets the last polled status, whether
						// or not it reached the target.
						List devices = mGatewaySnapshot.getDevices(true, false);

						for (Iterator i = devices.iterator(); i.hasNext();) {
							CustomerDevice device = (CustomerDevice) i.next();
							if (device.getDeviceId().getLongId() == deviceId.longValue()) {
								device.setStatus(currentStatus);
								break;
							}
						}

						if(!targetStatus.equals(currentStatus)) { // something went wrong
							response.mErrorCode = 47;
						}
					}

				}

			}
		} catch (Exception e) {
			if (response == null) {
				response = new M2MBoxResponse();
			}

			response.mErrorCode = 47;
		}

		int errorCode = response.mErrorCode;

		if (this.fragment != null && this.fragment.isAdded()) {
			this.fragment.onDeviceAction(new ToggleResultCallback(this, errorCode));
		}
	}
}
