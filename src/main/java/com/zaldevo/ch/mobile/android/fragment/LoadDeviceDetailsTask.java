/*
 * Background loader for the device edit screen. doInBackground fetches the device through the
 * shared M2MBox, then at most one extra settings list, and writes each result straight into
 * DeviceEditFragment fields. onPostExecute hides the progress bar and binds those fields to the
 * view.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.mobile.android.util.DeviceAttributeAdapter;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.List;

/**
 * Loads the device and its type-specific settings off the UI thread, then fills the fragment's
 * view.
 */
final class LoadDeviceDetailsTask extends AsyncTask {
    /**
     * This fragment's fields are the task's inputs and outputs; the Get*Callback classes read its
     * deviceId.
     */
    final DeviceEditFragment fragment;

    private LoadDeviceDetailsTask(DeviceEditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    LoadDeviceDetailsTask(DeviceEditFragment x0, byte b) {
        this(x0);
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] params) {
        return loadDeviceDetails();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        // loadDeviceDetails always returns null, so result carries no status.
        super.onPostExecute((Boolean) result);
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        DeviceEditFragment deviceEditFragment = this.fragment;
        // Binds whatever fields were filled, even when every call failed, in which case the
        // earlier values stay in place.
        DeviceEditFragment.bindDeviceSettings(deviceEditFragment, deviceEditFragment.getView());
    }

    private Boolean loadDeviceDetails() {
        try {
            M2MBox box = M2MBoxSingleton.getInstance(this.fragment.getContext());
            M2MBoxResponse response = box.executor(true, new GetDeviceCallback(this, box));
            // A failed or empty device response skips all further calls. On success, the
            // snapshot's device list gets the fresh object.
            if (response.mSuccess && response.mResponse != null) {
                this.fragment.device = (CustomerDevice) response.mResponse;
                this.fragment.gatewaySnapshot.updateDevicesList(this.fragment.deviceId.longValue(), this.fragment.device);
                List<DeviceAttribute> attributes = this.fragment.device.getAttributes();
                DeviceAttributeAdapter deviceAttributeAdapter = new DeviceAttributeAdapter(attributes);
                // The checks run in order and only the first matching branch calls the box. A
                // device in both the camera and security panel groups therefore gets only camera
                // settings.
                if (this.fragment.device.getDeviceProductGroups().contains(ProductGroup.Cameras.name())) {
                    M2MBoxResponse response2 = box.executor(true, new GetCameraSettingsCallback(this, box));
                    if (response2.mSuccess && response2.mResponse != null) {
                        this.fragment.videoQualityOptions = (List) response2.mResponse;
                    }
                } else if (this.fragment.device.getDeviceProductGroups().contains(ProductGroup.SecurityPanel.name())) {
                    M2MBoxResponse response3 = box.executor(true, new GetUserCodesCallback(box));
                    if (response3.mSuccess && response3.mResponse != null) {
                        this.fragment.userCodes = (List) response3.mResponse;
                    }
                } else if (this.fragment.gatewaySnapshot.getSecurityDevicesHavingAdvancedSettings().contains(new Id(this.fragment.deviceId))) {
                    M2MBoxResponse response4 = box.executor(true, new GetSecurityAdvancedSettingsCallback(this, box));
                    if (response4.mSuccess && response4.mResponse != null) {
                        this.fragment.advancedConfigurations = (List) response4.mResponse;
                    }
                }
            }
        } catch (Exception pe) {
            // Any exception, including a failed cast, is logged and ends the load; fields set
            // before it stay set.
            pe.printStackTrace();
        }
        return null;
    }
}
