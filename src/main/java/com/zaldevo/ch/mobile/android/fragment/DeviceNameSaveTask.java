/*
 * Renames a device optimistically: onPreExecute writes the new name into the snapshot's device
 * list and shows it, doInBackground sends a "device.name" attribute to the box, and onPostExecute
 * reports the outcome and refreshes the list. When the box call gives no success, the name read
 * from the list just before sending is written back before the UI refresh. The fragment's devices
 * field carries the list between the three steps, and saveDeviceName logs any exception instead of
 * throwing.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.ArrayList;
import java.util.List;

final class DeviceNameSaveTask extends AsyncTask {
    /**
     * Package-visible so DeviceAttributesCallback can read the target id; the value -1 skips the
     * save and reports failure.
     */
    Long deviceId;
    private String deviceName;
    private DeviceListFragment fragment;

    DeviceNameSaveTask(DeviceListFragment fr, Long id, String name){
        deviceId = null;
        deviceName = null;
        fragment = fr;
        deviceId = id;
        deviceName = name;
    }

    private Boolean saveDeviceName() {
        // Stays null when no device in the list has this id.
        String previousName = null;
        M2MBox m2MBox = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
        M2MBoxResponse deviceResponse = new M2MBoxResponse();
        // Starts as failure, so a missing box, an id of -1 or an exception before the executor
        // returns all report false.
        deviceResponse.mSuccess = false;
        try {
            if (deviceId != -1) {
                List<CustomerDevice> deviceList = fragment.gatewaySnapshot.getDevices(true, false);
                for(CustomerDevice dv:deviceList) {
                    if (dv.getDeviceId() != null && dv.getDeviceId().getLongId() == deviceId.longValue()) {
                        previousName = dv.getName();
                        break;
                    }
                }

                DeviceAttribute nameAttribute = new DeviceAttribute();
                nameAttribute.setName("device.name");
                nameAttribute.setValue(deviceName);

                List deviceAttributes = new ArrayList();
                deviceAttributes.add(nameAttribute);
                if (m2MBox!=null) {
                    // The callback reads deviceId back from this task when the executor runs it.
                    deviceResponse = m2MBox.executor(true, new DeviceAttributesCallback(this, m2MBox, deviceAttributes));
                }

                // On a null or failed response, the name read above is put back and the list
                // republished so onPostExecute shows it.
                if (deviceResponse==null||!deviceResponse.mSuccess) {
                    for(CustomerDevice dv:deviceList) {
                        if (dv.getDeviceId() != null && dv.getDeviceId().getLongId() == deviceId.longValue()) {
                            dv.setName(previousName);
                            break;
                        }
                    }
                    fragment.devices = deviceList;
                }
            }
        } catch (Exception e) {
            Log.e("DeviceNameSaveTask", "Saving device name failed", e);
        }
        return deviceResponse.mSuccess;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return saveDeviceName();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // saveDeviceName returns an autoboxed boolean, so the unboxing in the if below cannot meet
        // null.
        Boolean saved = (Boolean) result;
        super.onPostExecute(saved);
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (saved) {
            UiUtils.showToastResource(fragment.activity,
                    R.string.alerts_save_success, fragment.isTablet);
        } else {
            UiUtils.showToastResource(fragment.activity, R.string.alerts_save_failed, fragment.isTablet);
        }
        // Runs after either toast: focus and keyboard are cleared, the adapter reloads
        // fragment.devices and the filters are reapplied.
        fragment.deviceListAdapter.resetFocus();

        fragment.activity.hideSoftKeyboard();
        fragment.deviceListAdapter.setSourceList(fragment.devices);
        fragment.refreshFilters();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fragment.progressBar.setVisibility(View.VISIBLE);
        // The new name appears before the box has confirmed it.
        List<CustomerDevice> deviceList = fragment.gatewaySnapshot.getDevices(true, false);
        for(CustomerDevice dv:deviceList) {
            if ( dv.getDeviceId()!=null&&dv.getDeviceId().getLongId()==deviceId.longValue()){
                dv.setName(deviceName);
                break;
            }
        }
        fragment.devices = deviceList;
        fragment.activity.hideSoftKeyboard();
        fragment.deviceListAdapter.setSourceList(fragment.devices);
    }
}
