/*
 * Asynchronous callback that asks the gateway to set its pairing mode to OFF through
 * setPairingMode. onExecutionFinished is empty, so whatever response it receives is dropped and no
 * outcome of the switch reaches the UI.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.enums.GatewayPairingMode;

final class PairingModeOffCallback implements M2MBoxAsyncCallback {
    private M2MBox box;

    PairingModeOffCallback(M2MBox box) {
        this.box = box;
    }

    @Override
    public final void onExecutionFinished(M2MBoxResponse response) {}

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        return box.setPairingMode(GatewayPairingMode.OFF);
    }
}
