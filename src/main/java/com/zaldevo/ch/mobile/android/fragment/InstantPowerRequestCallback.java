/*
 * Adapts an instant power summary request to the M2MBox callback interface. execute sends the
 * request through the refresh task's box and returns the response unchanged, letting
 * GenericServiceException through.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.EnergyInstantPowerSummaryRequest;

final class InstantPowerRequestCallback implements M2MBoxCallback
{
    InstantPowerRequestCallback( InstantPowerRefreshTask instantPowerRefreshTask,
        EnergyInstantPowerSummaryRequest energyInstantPowerSummaryRequest )
    {
        this.refreshTask = instantPowerRefreshTask;
        this.request = energyInstantPowerSummaryRequest;
    }

    private InstantPowerRefreshTask refreshTask;
    private EnergyInstantPowerSummaryRequest request;

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException
    {
        // The request goes through the same M2MBox instance the refresh task passes this callback
        // to.
        M2MBoxResponse mBoxResponse = refreshTask.box.getEnergyInstantPower( request );
        return mBoxResponse;
    }
}
