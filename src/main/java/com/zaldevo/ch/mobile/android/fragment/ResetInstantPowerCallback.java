/*
 * Box callback that resets one device's instant power. execute passes the device's serial to
 * resetEnergyInstantPower on the given box and returns that response, letting
 * GenericServiceException through.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CustomerDevice;

final class ResetInstantPowerCallback implements M2MBoxCallback
{

    ResetInstantPowerCallback( M2MBox box, CustomerDevice device )
    {
        this.box = box;
        this.device = device;
    }

    private M2MBox box;
    private CustomerDevice device;

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException
    {
        // The serial is read only when execute runs, not at construction.
        M2MBoxResponse resetEnergyInstantPower = box.resetEnergyInstantPower( device.getSerial() );

        return resetEnergyInstantPower;
    }
}
