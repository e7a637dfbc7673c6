/*
 * Starts pairing on the gateway from a background thread and, if that succeeds, hands over to a
 * fresh PairingPollThread. For pairingStep 2 a failed start is checked against the gateway's
 * actual mode after a 7 s wait and retried up to three attempts in all. The outcome, reached
 * normally or through any Throwable, is reported the same way: an error-code message to uiHandler
 * when the box is connected, then, if the fragment is still added, either the new poll thread or a
 * failure notice plus exitPairingMode.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

final class PairingStartThread extends CancellableThread {

    /**
     * @type DevicePairingFragment
     */
    final DevicePairingFragment fragment;

    /**
     * Constructor for class PairingStartThread.
     *
     */
    private PairingStartThread(DevicePairingFragment fragment) {
        this.fragment = fragment;
    }

    PairingStartThread(DevicePairingFragment fragment, byte accessTag) {
        this(fragment);
    }

    @Override
    public final void run() {
        // Created up front so the catch block and the final report always have a response to read,
        // even if the first call throws.
        M2MBoxResponse response = new M2MBoxResponse();

        try {
            if (!UiUtils.initialized) {
                fragment.uiHandler.sendMessage(fragment.uiHandler.obtainMessage(100, 31, 0));
            } else {
                // retries counts mode checks that found pairing not active. Trace: the first start
                // fails and the check says OFF, so retries becomes 1 and the loop repeats; the
                // second start fails and the check says PAIRING, so the check's success becomes
                // the result and the poll thread starts. A third failed start with pairing still
                // off sets retries to 3, ends the loop, and the failed start response is reported.
                int retries = 0;
                boolean repeat;
                do {
                    repeat = false;
                    M2MBox box = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
                    response = box.executor(true, new DevicePairingModeSetCallback(this, box));

                    if (fragment.pairingStep == 2 && !response.mSuccess) {
                        this.sleep(7000L);
                        //check that GW is in pairing mode
                        M2MBoxResponse modeResponse = box.executor(true, new GetPairingModeCallback(box));
                        // After a check that fails or finds PAIRING, the response read below is this
                        // mode query, not the start request.
                        if (modeResponse.mSuccess && modeResponse.mResponse != GatewayPairingMode.PAIRING) {
                            repeat = ++retries < 3;
                        } else {
                            response = modeResponse;
                        }
                    }
                } while (repeat);
            }
        } catch (Throwable e) {
            if (M2MBox.isBoxConnected()) {
                fragment.uiHandler.sendMessage(fragment.uiHandler.obtainMessage(100, response.mErrorCode, 0));
            }

            // If the fragment has been detached nothing more happens: no poll thread is started
            // and pairing mode is not exited here.
            if (fragment.isAdded()) {
                if (response.mSuccess) {
                    // An existing live poll thread is cancelled, and a new one is started in its
                    // place.
                    if (fragment.pollThread != null && fragment.pollThread.isAlive()) {
                        fragment.pollThread.cancel();
                    }
                    fragment.pollThread = new PairingPollThread(fragment, fragment.activity);
                    fragment.pollThread.start();
                } else {
                    fragment.uiHandler.post(new PairingFailureNotifier(this));
                    fragment.exitPairingMode();
                }
            }
            return;
        }
        if (M2MBox.isBoxConnected()) {
            fragment.uiHandler.sendMessage(fragment.uiHandler.obtainMessage(100, response.mErrorCode, 0));
        }

        if (fragment.isAdded()) {
            if (response.mSuccess) {
                if (fragment.pollThread != null && fragment.pollThread.isAlive()) {
                    fragment.pollThread.cancel();
                }
                fragment.pollThread = new PairingPollThread(fragment, fragment.activity);
                fragment.pollThread.start();
            } else {
                fragment.uiHandler.post(new PairingFailureNotifier(this));
                fragment.exitPairingMode();
            }
        }
    }
}
