/*
 * Background poller that follows the gateway through a reset or removal and reports the outcome on
 * the UI. It polls the pairing mode every 100 ms until the mode is OFF after having been
 * UNPAIRING, until cancel, or until 90 seconds pass. In unpairing mode it then waits up to 15
 * seconds for the device to disappear, removes it explicitly if it stays, and updates the
 * fragment's gateway snapshot. The finally block posts a toast and may replace the screen.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

final class PairingWatcherThread extends Thread {
	final DeviceResettingFragment owner;

	private Context context;
	/**
	 * Cleared by cancel; each loop checks it after its sleep.
	 */
	private boolean running = true;

	PairingWatcherThread(DeviceResettingFragment owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	
    @Override
    public final void run() {
        boolean pairingTimedOut = false;
        // Start of the 90-second window; it is reset when UNPAIRING is first seen.
        long initialTime = System.currentTimeMillis();
        M2MBox box = M2MBoxSingleton.getInstance(context.getApplicationContext());

        boolean successfulRemoved = false;

        try {
            GatewayPairingMode mode;
            do {
                M2MBoxResponse resp = box.executor(false, new DeviceResettingPairingModeCallback(box));
                mode = (GatewayPairingMode) resp.mResponse;

                // OFF counts only after UNPAIRING was seen, so an OFF read before the gateway
                // switches does not end the wait.
                if (owner.pairingStarted && mode == GatewayPairingMode.OFF) {
                    // Outside unpairing mode OFF means the reset succeeded; in unpairing mode the
                    // device check below decides.
                    successfulRemoved = !owner.unpairingMode;

                    if (owner.nextButton != null) {
                        owner.nextButton.post(new EnableNextButtonRunnable(this));
                    }
                    break;
                }

                if (mode == GatewayPairingMode.UNPAIRING) {
                    owner.handler.post(new ShowMainLayoutRunnable(this));

                    // Only the first UNPAIRING reading restarts the clock. Example: seen 5 s in,
                    // the wait can now run until 95 s after start.
                    if (!owner.pairingStarted) {
                        initialTime = System.currentTimeMillis();
                    }
                    owner.pairingStarted = true;
                }

                Thread.sleep(100L);
            } while (this.running && System.currentTimeMillis() - initialTime < 90000L);

            // False after the OFF break or an early cancel, since both leave the elapsed time
            // under 90 s.
            pairingTimedOut = System.currentTimeMillis() - initialTime >= 90000L;

            // Additional check in unpairing mode for device removal
            if (owner.unpairingMode && this.running && !pairingTimedOut) {
                long deviceCheckTime = System.currentTimeMillis();
                CustomerDevice device = null;
                M2MBoxResponse resp;

                do {
                    resp = box.getDeviceByID(owner.deviceId);
                    if (resp.mSuccess) {
                        device = (CustomerDevice) resp.mResponse;
                    }
                    Thread.sleep(100L);
                } while (this.running && device != null && System.currentTimeMillis() - deviceCheckTime < 15000L);

                // Removal counts only when the last lookup succeeded and returned no device.
                successfulRemoved = resp.mSuccess && device == null;

                if (!successfulRemoved && this.running) {
                    // Falls back to an explicit removal, then polls within the same 15-second
                    // window, since deviceCheckTime is not reset.
                    box.removeDevice(owner.deviceId);
                    do {
                        resp = box.getDeviceByID(owner.deviceId);
                        if (resp.mSuccess) {
                            device = (CustomerDevice) resp.mResponse;
                        }
                        Thread.sleep(100L);
                    } while (this.running && device != null && System.currentTimeMillis() - deviceCheckTime < 15000L);

                    successfulRemoved = resp.mSuccess && device == null;
                }

                if (successfulRemoved) {
                    // The device leaves the fragment's gatewaySnapshot only once removal is
                    // confirmed.
                    owner.gatewaySnapshot.removeDevice(owner.deviceId);
                }
            }

        } catch (Exception e) {
            // silently ignore
        } finally {
            // Runs after success, timeout, cancel or any exception; in unpairing mode a toast and
            // the device list always follow, with successfulRemoved passed under
            // KEY_DEVICE_REMOVED.
            if (owner.unpairingMode) {
                if (pairingTimedOut) {
                    owner.handler.post(new UnpairingTimeoutRunnable(this));
                } else if (successfulRemoved) {
                    owner.handler.post(new UnpairingSuccessRunnable(this));
                } else {
                    owner.handler.post(new UnpairingFailureRunnable(this));
                }

                DeviceListFragment fragment = new DeviceListFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_DEVICE_REMOVED", successfulRemoved);
                fragment.setArguments(bundle);

                FragmentTransaction transaction = owner.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.screen, fragment);
                transaction.commitAllowingStateLoss();

            } else if (pairingTimedOut) {
                // Outside unpairing mode only a timeout acts here, by returning to the pairing
                // picker.
                owner.handler.post(new DeviceResettingPairingTimeoutRunnable(this));

                DevicePairingPickerFragment fragment = new DevicePairingPickerFragment();
                FragmentTransaction transaction = owner.activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.screen, fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only sets the flag, so a gateway call already in progress still completes before the loop
     * exits.
     */
    final void cancel() {
		this.running = false;
	}
}
