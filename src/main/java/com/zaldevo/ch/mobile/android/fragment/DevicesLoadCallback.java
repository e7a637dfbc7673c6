/*
 * Loads home-automation devices from the box in execute, then in onExecutionFinished stores them
 * on the fragment. It removes inactive devices and devices that are neither switchable nor contain
 * a dimmer, then sorts the rest by name. On a null or failed response nothing is stored.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.List;

final class DevicesLoadCallback implements M2MBoxAsyncCallback
{
    private M2MBox box;

    private CameraMosaicFragment fragment;

    DevicesLoadCallback(CameraMosaicFragment fragment, M2MBox box)
    {
        this.fragment = fragment;
        this.box = box;
    }

    @Override
    public M2MBoxResponse execute() throws GenericServiceException
    {
        return box.getDevicesByProductGroup(ProductGroup.HomeAutomation, false);
    }

    @Override
    public void onExecutionFinished(M2MBoxResponse response)
    {
        // On a null or failed response, controllableDevices is left unchanged.
        if (response != null && response.mSuccess == true)
        {
            // Store CustomerDevices in a list
            @SuppressWarnings("unchecked")
            List<CustomerDevice> allCustomerDevices = (List<CustomerDevice>) response.mResponse;
            // The response's own list is assigned, not a new list, so the removals below also
            // change response.mResponse.
            fragment.controllableDevices = allCustomerDevices;

            // Filter the devices to only use the controllable. If they are unavailable (active == false) remove them too.
            for (int i=fragment.controllableDevices.size() - 1; i>=0; i--)
            {
                CustomerDevice device = fragment.controllableDevices.get(i);
                // Null entries are kept, because the null check guards the whole condition. An
                // active dimmer that isn't switchable stays, while an active device that is
                // neither switchable nor a dimmer is removed.
                if (device != null && (!device.isActive() || (!UiUtils.isSwitchable(device) && !UiUtils.containsDimmer(device.getGroups()))))
                {
                    fragment.controllableDevices.remove(i);
                }
            }

            UiUtils.sortListByName(fragment.controllableDevices);
        }
    }
}
