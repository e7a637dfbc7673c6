/*
 * Sends the collected device attributes to the box for the device whose id the save task holds,
 * when the name save task runs it through the box executor.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.List;

final class DeviceAttributesCallback implements M2MBoxCallback {
    private M2MBox box;
    private DeviceNameSaveTask task;
    private List attributes;

    DeviceAttributesCallback(DeviceNameSaveTask deviceNameSaveTask, M2MBox m2MBox, List dvAttributes){
        task = deviceNameSaveTask;
        box = m2MBox;
        attributes = dvAttributes;
    }

    @Override
    public final M2MBoxResponse execute() throws GenericServiceException {
        // The raw list is copied into a DeviceAttribute array sized to the list, so every element
        // must be a DeviceAttribute.
        return box.setDeviceAttributes(task.deviceId, (DeviceAttribute[])attributes.toArray(new DeviceAttribute[attributes.size()]));
    }

}
