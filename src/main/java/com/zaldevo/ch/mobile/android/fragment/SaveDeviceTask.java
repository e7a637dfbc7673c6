/*
 * Saves the device edit form in three phases. onPreExecute validates on the UI thread and cancels
 * with an error dialog on bad input. saveDevice then sends a chain of box calls in the background,
 * where each call runs only if the previous one succeeded and the last response decides the
 * result. onPostExecute reports the outcome, tells the optional SimpleCallback, and locks the user
 * code fields.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.callback.SimpleCallback;
import com.zaldevo.ch.mobile.android.util.DeviceAttributeAdapter;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.ArrayList;
import java.util.List;

final class SaveDeviceTask extends AsyncTask {
    private SimpleCallback callback = null;
    /**
     * Copied from the checkbox on the UI thread in onPreExecute, so saveDevice uses this copy
     * rather than the view.
     */
    private boolean enableRecording = false;
    final DeviceEditFragment fragment;

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] params) {
        return saveDevice();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        // saveDevice returns true or false on every path, so this unboxing never meets null.
        Boolean saved = (Boolean) result;
        super.onPostExecute(saved);
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }
        if (saved.booleanValue()) {
            UiUtils.showToastResource(this.fragment.activity, R.string.alerts_save_success, this.fragment.isTablet);
        } else {
            UiUtils.showToastResource(this.fragment.activity, R.string.alerts_save_failed, this.fragment.isTablet);
        }
        if (this.callback != null) {
            this.callback.onComplete();
        }
        View rootView = this.fragment.getView();
        if (rootView != null) {
            LinearLayout form = (LinearLayout) rootView.findViewById(R.id.user_code_settings);
            if (form != null) {
                // Starts at 1, skipping the form's first child. It greys out and disables every
                // code field whether or not the save succeeded; RemoveUserCodeClickListener
                // re-enables a cleared row.
                for (int i = 1; i < form.getChildCount(); i++) {
                    View layout = form.getChildAt(i);
                    if (layout != null) {
                        View userCode = layout.findViewById(R.id.user_code_edit_text);
                        if (userCode != null) {
                            userCode.setEnabled(false);
                            userCode.setAlpha(0.3f);
                        }
                    }
                }
            }
        }
    }

    SaveDeviceTask(DeviceEditFragment fragment, SimpleCallback... callbacks) {
        this.fragment = fragment;
        // Only the first callback is kept; any further ones are ignored.
        if (callbacks.length > 0) {
            this.callback = callbacks[0];
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
        this.enableRecording = this.fragment.triggerRecordingOnAlertCheckBox.isChecked();
        StringBuilder errorMsg = new StringBuilder();
        // A null name skips this check. Only an empty name fails, for example one that
        // DeviceNameTextWatcher trimmed down to nothing.
        if (this.fragment.deviceName != null && this.fragment.deviceName.length() == 0) {
            errorMsg.append(this.fragment.getResources().getString(R.string.device_name_rules));
        }
        if (!this.fragment.validateUserCodes()) {
            errorMsg.append("\n");
            errorMsg.append(this.fragment.getResources().getString(R.string.user_code_rules));
            errorMsg.append("\n");
            errorMsg.append(this.fragment.getResources().getString(R.string.pin_code_rules));
        }
        // Cancelling here makes AsyncTask call onCancelled instead of onPostExecute, so no toast
        // appears and the callback is not told.
        if (errorMsg.length() > 0) {
            cancel(true);
            AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this.fragment.activity);
            alertDlgBuilder.setPositiveButton(this.fragment.activity.getString(R.string.ok_button), null);
            AlertDialog alertDlg = alertDlgBuilder.create();
            alertDlg.setMessage(errorMsg.toString());
            alertDlg.setCancelable(true);
            UiUtils.showDialog(alertDlg);
        }
    }

    @Override // android.os.AsyncTask
    protected final void onCancelled() {
        super.onCancelled();
        if (this.fragment.progressBar != null) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    private Boolean saveDevice() {
        M2MBox box = M2MBoxSingleton.getInstance(this.fragment.activity.getApplicationContext());
        M2MBoxResponse response = new M2MBoxResponse();
        response.mSuccess = false;
        List<DeviceAttribute> attributes = this.fragment.device.getAttributes();
        DeviceAttributeAdapter deviceAttributeAdapter = new DeviceAttributeAdapter(attributes);
        try {
            // With deviceId 0 this block is skipped and response keeps mSuccess false. Every later
            // step is then skipped too, and the save returns false.
            if (this.fragment.deviceId.longValue() != 0) {
                List<DeviceAttribute> newAttributes = new ArrayList<>();
                DeviceAttribute nameAttr = new DeviceAttribute();
                nameAttr.setName("device.name");
                nameAttr.setValue(this.fragment.deviceName);
                newAttributes.add(nameAttr);
                // The device name is always sent; recordOnAlert is sent only when the fragment's
                // triggerRecordingOnAlert is true.
                if (this.fragment.triggerRecordingOnAlert) {
                    DeviceAttribute triggerAttr = new DeviceAttribute();
                    triggerAttr.setName("device.recordOnAlert");
                    triggerAttr.setValue(Boolean.toString(this.enableRecording));
                    newAttributes.add(triggerAttr);
                }
                if (box != null) {
                    response = box.executor(true, new SetDeviceAttributesCallback(this, box, newAttributes));
                }
                // The local device is updated only after the box accepts the attributes.
                if (response == null || !response.mSuccess) {
                    return false;
                }
                this.fragment.device.setName(this.fragment.deviceName);
                if (this.fragment.triggerRecordingOnAlert) {
                    deviceAttributeAdapter.createEntry("device.recordOnAlert", Boolean.toString(this.enableRecording));
                }
            }
            // Camera settings are sent only for camera devices with loaded quality options. The
            // user code and advanced settings steps below likewise need non-empty lists, and each
            // also needs the previous response to have succeeded.
            if (response != null && response.mSuccess && this.fragment.device.getDeviceProductGroups().contains(ProductGroup.Cameras.name()) && box != null && this.fragment.videoQualityOptions != null && this.fragment.videoQualityOptions.size() > 0) {
                response = box.executor(true, new CameraAdvancedSettingsCallback(this, box));
            }
            if (response != null && response.mSuccess && box != null && this.fragment.userCodes != null && this.fragment.userCodes.size() > 0) {
                response = box.executor(true, new SecurityPanelUserCodesCallback(this, box));
            }
            if (response != null && response.mSuccess && box != null && this.fragment.advancedConfigurations != null && this.fragment.advancedConfigurations.size() > 0) {
                response = box.executor(true, new SecurityDeviceAdvancedSettingsCallback(this, box));
            }
            boolean saved = response != null && response.mSuccess;
            if (saved) {
                // changed is cleared only on success, so a failed save still counts as unsaved.
                this.fragment.changed = false;
            }
            return saved;
        } catch (Exception e) {
            // Any exception counts as a failed save.
            return false;
        }
    }
}
