/*
 * Watches the gateway after a pairing start in two phases, each bounded by 90 seconds. First it
 * polls the pairing mode until the fragment's pairingStep is satisfied and then shows the pairing
 * layout. Second it polls pairing progress and the newly paired device, posting progress, device
 * details or a failure to the fragment's UI thread. cancel, called from another thread, clears the
 * volatile polling flag that both loops check, and on exit a failure or timeout posts its dialog
 * and calls exitPairingMode.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.Context;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.message.GatewayMessageType;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.HomeDevice;
import com.mellano.ch.api.model.ProgressStatus;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PairingPollThread extends Thread {
    /**
     * @type DevicePairingFragment
     */
    final DevicePairingFragment fragment;
    private Context context;
    /**
     * @type boolean
     */
    private volatile boolean polling = true;

    /**
     * Constructor for class PairingPollThread.
     *
     * @param fragment
     * @param context
     */
    PairingPollThread(DevicePairingFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void run() {
        boolean timedOut = false;
        boolean failedResponse = false;
        M2MBox box = M2MBoxSingleton.getInstance(context.getApplicationContext());
        long millis = System.currentTimeMillis();
        // Each phase gets its own 90000 ms budget: millis times the first phase and millis2 the
        // second. With a 100 ms sleep per round a phase runs at most about 900 rounds, fewer when
        // gateway calls are slow.
        long t = 90000L;
        try {
            M2MBoxResponse response;
            for (; ; ) {
                response = box.executor(false, new PairingModeCallback(box));
                GatewayPairingMode pairingMode = (GatewayPairingMode) response.mResponse;
                boolean pairingModeDone = false;
                // Only step 2 waits for the gateway to report PAIRING, and a null or other mode
                // keeps polling. Every other step counts as done on the first reply, whatever it
                // holds.
                switch (fragment.pairingStep) {
                    case 2:
                        if (pairingMode == GatewayPairingMode.PAIRING) {
                            pairingModeDone = true;
                        }
                        break;
                    default:
                        pairingModeDone = true;
                        break;
                }
                if (pairingModeDone) {
                    fragment.uiHandler.post(new ShowPairingLayoutRunnable(this));
                    break;
                }

                Thread.sleep(100L);
                if ((!polling) || (System.currentTimeMillis() - millis >= t)) {
                    break;
                }
            }
            // The first loop ends with the mode done, with a cancel (polling false, so the second
            // phase is skipped and no dialog follows) or with time up, in which case timedOut
            // makes the finally block post the timeout dialog.
            timedOut = System.currentTimeMillis() - millis >= t;
            if ((polling) && (!timedOut)) {
                long millis2 = System.currentTimeMillis();
                while (polling) {
                    //Get device paired status
                    response = box.executor(false, new PairingProgressCallback(box));
                    if ((response.mSuccess) && (response.mResponse != null)) {
                        ProgressStatus status = (ProgressStatus) response.mResponse;
                        GatewayMessageType lastMessageType = status.getMessageType();
                        // failedResponse is still false on entry, so these checks mark failure
                        // when the last message type is any pairing or Z-Wave add error or
                        // warning; polling is then cleared and the loop stops.
                        failedResponse |= lastMessageType == GatewayMessageType.PAIRING_ADD_ERROR;
                        failedResponse |= lastMessageType == GatewayMessageType.PAIRING_ADD_WARNING;
                        failedResponse |= lastMessageType == GatewayMessageType.ZWAVE_ADD_ERROR;
                        failedResponse |= lastMessageType == GatewayMessageType.ZWAVE_ADD_WARNING;
                        if (failedResponse) {
                            polling = false;
                            break;
                        }
                        fragment.progressBar.post(new PairingProgressRunnable(this, status));
                    }

                    response = box.executor(false, new PairedDeviceCallback(box));

                    // A paired device does not end the loop: details are posted and polling
                    // continues until a cancel, a failure or the second 90 s run out.
                    if ((response.mSuccess) && (response.mResponse != null)) {
                        fragment.gatewaySnapshot.updateAllUserSites();
                        HomeDevice device = (HomeDevice) response.mResponse;
                        if (device != null) {
                            List locations = new ArrayList();
                            response = box.executor(true, new SecurityPanelDevicesCallback(box));
                            if ((response.mSuccess) && (response.mResponse != null)) {
                                try {
                                    // Locations are the values of every attribute whose name
                                    // starts with location.id. on the first device in the security
                                    // panel list, kept sorted in natural order. Any exception
                                    // here, such as an empty list, is swallowed, leaving locations
                                    // partial or empty, and the details screen still opens.
                                    for (DeviceAttribute attribute : ((CustomerDevice) ((List) response.mResponse)
                                            .get(0)).getAttributes()) {
                                        if (attribute.getName().startsWith("location.id.")) {
                                            locations.add(attribute.getValue());
                                        }
                                        Collections.sort(locations);
                                    }
                                } catch (Exception e) {}
                            }
                            fragment.uiHandler.post(new DeviceDetailsRunnable(this, device, locations));
                        }
                    }
                    Thread.sleep(100L);
                    if ((!polling) || (System.currentTimeMillis() - millis2 >= t)) {
                        break;
                    }
                }
                timedOut = System.currentTimeMillis() - millis2 >= t;
            }
        } catch (Exception e) {
            // Any exception from a call, a cast or an interrupted sleep counts as a failure, so
            // the failure dialog is shown and pairing mode is exited.
            failedResponse = true;
            e.printStackTrace();
        } finally {
            // Failure and timeout both leave through exitPairingMode, which switches pairing
            // off and opens the list. A cancel does neither.
            if (failedResponse) {
                fragment.uiHandler.post(new PairingFailureRunnable(this));
                fragment.exitPairingMode();
            } else if (timedOut) {
                fragment.uiHandler.post(new PairingTimeoutRunnable(this));
                fragment.exitPairingMode();
            }
        }
    }

    /**
     * Only clears the flag; the thread stops at its next check of polling, after the gateway call
     * or sleep in progress.
     */
    final void cancel() {
        polling = false;
    }
}
