/*
 * Sends a list of device attributes, passed in at construction, for the edit fragment's deviceId
 * to the box and returns the response. The device id is read when execute runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.List;

final class SetDeviceAttributesCallback implements M2MBoxCallback
{
    private SaveDeviceTask owner;
    private M2MBox m2mBox;
    private List attributes;

    SetDeviceAttributesCallback(SaveDeviceTask owner, M2MBox m2mBox, List attributes)
    {
        this.owner = owner;
        this.m2mBox = m2mBox;
        this.attributes = attributes;
    }

    @Override
    public final M2MBoxResponse execute()
            throws GenericServiceException
    {

        // The raw List is copied into a DeviceAttribute array. Any element of another type makes
        // toArray throw ArrayStoreException, and an empty list sends an empty array.
        DeviceAttribute[] toArray = (DeviceAttribute[]) attributes.toArray(new DeviceAttribute[attributes.size()]);
        M2MBoxResponse result = m2mBox.setDeviceAttributes(owner.fragment.deviceId, toArray);
        return result;
    }
}
