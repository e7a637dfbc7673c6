/*
 * Wraps M2MBox.getPairingMode for M2MBox.executor. PairingPollThread runs it repeatedly in its
 * first phase and casts the response payload to GatewayPairingMode; for pairing step 2 it keeps
 * polling until that value is PAIRING.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PairingModeCallback implements M2MBoxCallback {

    /**
     * @type M2MBox
     */
    private M2MBox box;

    /**
     * Constructor for class PairingModeCallback.
     *
     * @param m2MBox
     */
    PairingModeCallback(M2MBox m2MBox) {
        box = m2MBox;
    }

    /**
     * @return M2MBoxResponse
     * @throws GenericServiceException
     */
    @Override
    public final M2MBoxResponse execute()
            throws GenericServiceException {
        return box.getPairingMode();
    }
}
