/*
 * Runs one attribute write on a background thread, then updates the thermostat screen on the UI
 * thread. doInBackground takes an AttributeChange, sends it to the box and returns the response,
 * or null on any exception. onPostExecute clears the shared updating flag first, then, if the
 * fragment is still added, either copies the value into currentDevice or shows a save-failed
 * toast.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.DeviceAttribute;

import java.util.List;

/**
 * Writes one thermostat attribute in the background. On success the value is also stored on the
 * current device, so the render that follows shows it; on failure the render puts the controls
 * back to the stored values.
 */
final class AttributeUpdateTask extends AsyncTask {
    private ThermostatFragment fragment;
    private AttributeChange change;

    private AttributeUpdateTask(ThermostatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is never read; it only selects this constructor.
     */
    AttributeUpdateTask(ThermostatFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // params[0] must be an AttributeChange; it is kept in a field because onPostExecute reads
        // it too.
        change = (AttributeChange) params[0];
        try {
            M2MBox box = M2MBoxSingleton.getInstance(fragment.activity.getApplicationContext());
            return box.setDeviceAttributes(change.deviceId, new DeviceAttribute[]{new DeviceAttribute(change.name, change.value)});
        } catch (Exception e) {
            e.printStackTrace();
            // onPostExecute treats this null the same as an unsuccessful response.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        M2MBoxResponse response = (M2MBoxResponse) result;
        // This runs before the isAdded check, so a detached fragment does not leave the buttons
        // blocked.
        synchronized (ThermostatFragment.updateLock) {
            fragment.updating = false;
        }
        if (!fragment.isAdded()) {
            return;
        }
        fragment.progressBar.setVisibility(View.INVISIBLE);
        if (response != null && response.mSuccess) {
            synchronized (fragment.deviceLock) {
                // The value is written back only if the screen still shows the same device id;
                // every attribute with a matching name gets it.
                if (fragment.currentDevice != null && fragment.currentDevice.getDeviceId().getLongId() == change.deviceId) {
                    List<DeviceAttribute> attributes = fragment.currentDevice.getAttributes();
                    if (attributes != null) {
                        for (DeviceAttribute attribute : attributes) {
                            if (change.name.equals(attribute.getName())) {
                                attribute.setValue(change.value);
                            }
                        }
                    }
                }
            }
        } else {
            UiUtils.showToastResource(fragment.activity, R.string.alerts_save_failed, fragment.isTablet);
        }
        // This message is sent on success and failure alike.
        fragment.uiHandler.sendEmptyMessage(1);
    }
}
