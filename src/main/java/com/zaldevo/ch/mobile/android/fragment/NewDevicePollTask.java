/*
 * Background poll that runs before the pairing picker shows its devices: it refreshes the security
 * panel state, then keeps asking the gateway for a newly paired device until one call succeeds
 * with no payload. However the run ends, whether normally, through a cancel or with any Throwable,
 * it sends the same status message when the box is connected and posts a PairingRefreshRunnable so
 * the picker redraws on its handler.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.task.CancellableThread;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;

final class NewDevicePollTask extends CancellableThread {
    /**
     * @type DevicePairingPickerFragment
     */
    final DevicePairingPickerFragment owner;

    /**
     * Constructor for class NewDevicePollTask.
     *
     * @param owner
     */
    private NewDevicePollTask(DevicePairingPickerFragment owner) {
        this.owner = owner;
    }

    NewDevicePollTask(DevicePairingPickerFragment owner, byte accessTag) {
        this(owner);
    }

    @Override
    public final void run() {
        try {
            // Without UiUtils initialized no gateway call is made; only a status message goes to
            // the handler, and the refresh is still posted afterwards.
            if (!UiUtils.initialized) {
                owner.handler.sendMessage(owner.handler.obtainMessage(100, 31, 0));
            } else {
                // Each throwIfInterrupted() comes before a step that calls the gateway, so a cancel is
                // checked before every call.
                throwIfInterrupted();
                owner.gatewaySnapshot.updateSecurityPanelState();

                throwIfInterrupted();
                M2MBox box = M2MBoxSingleton.getInstance(owner.getContext());

                if (!M2MBox.mIsMockData) {
                    do {
                        throwIfInterrupted();
                        M2MBoxResponse response = box.executor(false, new NewDeviceAfterPairingCallback(box));

                        // Only a successful call with a null mResponse ends the loop; failed calls
                        // and calls that return a value are retried after a 100 ms sleep.
                        if ((response.mSuccess) && (response.mResponse == null)) {
                            break;
                        }
                        Thread.sleep(100L);
                    } while (!M2MBox.mIsMockData);
                }
            }
        } catch (Throwable e) {
            if (M2MBox.isBoxConnected()) {
                owner.handler.sendMessage(owner.handler.obtainMessage(100, 30, 0));
            }
            owner.handler.post(new PairingRefreshRunnable(this));
            return;
        }
        if (M2MBox.isBoxConnected()) {
            owner.handler.sendMessage(owner.handler.obtainMessage(100, 30, 0));
        }
        owner.handler.post(new PairingRefreshRunnable(this));
    }
}
