/*
 * Wraps M2MBox.getDevicesByProductGroup for the SecurityPanel group, passing true as its second
 * argument, for M2MBox.executor. PairingPollThread runs it after a device is paired and reads the
 * payload as a list whose first entry is a CustomerDevice, taking its location.id. attributes.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.ProductGroup;

final class SecurityPanelDevicesCallback implements M2MBoxCallback {

    /**
     * @type M2MBox
     */
    private M2MBox box;

    /**
     * Constructor for class SecurityPanelDevicesCallback.
     *
     * @param m2MBox
     */
    SecurityPanelDevicesCallback(M2MBox m2MBox) {
        box = m2MBox;
    }

    /**
     * @return M2MBoxResponse
     * @throws GenericServiceException
     */
    @Override
    public final M2MBoxResponse execute()
            throws GenericServiceException {
        return box.getDevicesByProductGroup(ProductGroup.SecurityPanel, true);
    }
}
