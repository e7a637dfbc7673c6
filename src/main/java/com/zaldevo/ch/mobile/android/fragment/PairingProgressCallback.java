/*
 * Wraps M2MBox.getPairingProgressStatus for M2MBox.executor. In its second phase PairingPollThread
 * reads a successful non-null payload as a ProgressStatus, checks its message type for errors and
 * warnings, and otherwise shows its percentage.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

final class PairingProgressCallback implements M2MBoxCallback {

    /**
     * @type M2MBox
     */
    private M2MBox box;

    /**
     * Constructor for class PairingProgressCallback.
     *
     * @param m2MBox
     */
    PairingProgressCallback(M2MBox m2MBox) {
        box = m2MBox;
    }

    /**
     * @return M2MBoxResponse
     * @throws GenericServiceException
     */
    @Override
    public final M2MBoxResponse execute()
            throws GenericServiceException {
        return box.getPairingProgressStatus();
    }
}
