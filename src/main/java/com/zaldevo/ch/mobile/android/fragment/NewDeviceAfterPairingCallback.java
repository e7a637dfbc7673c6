/*
 * Wraps one call to M2MBox.getNewDeviceAfterPairing as an M2MBoxCallback so that M2MBox.executor
 * can run it, and NewDevicePollTask uses it to poll the gateway. execute hands the box's response,
 * or its GenericServiceException, straight back to the executor.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class NewDeviceAfterPairingCallback implements M2MBoxCallback {

    /**
     * @type M2MBox
     */
    private M2MBox box;

    /**
     * Constructor for class NewDeviceAfterPairingCallback.
     *
     * @param box
     */
    NewDeviceAfterPairingCallback(M2MBox box) {
        this.box = box;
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
