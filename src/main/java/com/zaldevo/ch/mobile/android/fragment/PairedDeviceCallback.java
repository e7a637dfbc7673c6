/*
 * Wraps M2MBox.getNewDeviceAfterPairing for M2MBox.executor, the same call
 * NewDeviceAfterPairingCallback makes. PairingPollThread runs it in its second phase and treats a
 * successful, non-null result as the HomeDevice that was just paired.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PairedDeviceCallback implements M2MBoxCallback {

    /**
     * @type M2MBox
     */
    private M2MBox box;

    /**
     * Constructor for class PairedDeviceCallback.
     *
     * @param m2MBox
     */
    PairedDeviceCallback(M2MBox m2MBox) {
        box = m2MBox;
    }

    /**
     * @return M2MBoxResponse
     * @throws GenericServiceException
     */
    @Override
    public final M2MBoxResponse execute()
            throws GenericServiceException {
        return box.getNewDeviceAfterPairing();
    }
}
