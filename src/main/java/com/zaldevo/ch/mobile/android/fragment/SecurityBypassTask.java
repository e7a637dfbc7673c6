/*
 * Sets or clears a device's bypass on the server in the background, then mirrors the result into
 * the fragment's cached gateway snapshot. doInBackground sends the request and, on success, polls
 * the device.bypass attribute until it reads back the requested value. The device and flag stored
 * there are read again in onPostExecute. Each finished task reports to fragment.pendingTasks, and
 * the last one to finish shows a single summary toast and resets the counter.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.DeviceAttribute;
import com.mellano.ch.mobile.api.model.SecurityDeviceBypassRequest;
import com.mellano.ch.mobile.api.model.response.DeviceAttributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Input parameters: 0: CustomerDevice instance 1: Boolean value
 */
public final class SecurityBypassTask extends AsyncTask<Object, Void, Boolean> {
  private BaseFragment fragment;

  /**
   * Set in bypassDevice and read in onPostExecute; AsyncTask makes values written in
   * doInBackground visible there.
   */
  private CustomerDevice device = null;
  private Boolean bypass = Boolean.FALSE;

  protected SecurityBypassTask(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected final Boolean doInBackground(Object[] params) {
    return bypassDevice(params);
  }

  @Override
  protected final void onPostExecute(Boolean result) {
    super.onPostExecute(result);

    if (result) {
      List<CustomerDevice> allDevices = fragment.gatewaySnapshot.getDevices(true, true);

      if (allDevices.size() > 0) {
        long id = device.getDeviceId().getLongId();
        // Finds the snapshot device with the same long id and rewrites its device.bypass value to
        // "true" or "false"; a device without that attribute is left as it is.
        for (CustomerDevice dev : allDevices) {
          if (dev.getDeviceId().getLongId() == id) {
            List<DeviceAttribute> atts = dev.getAttributes();
            if (atts != null) {
              String attname = "device.bypass";
              for (int i = 0; i < atts.size(); i++) {
                DeviceAttribute da = atts.get(i);
                if (attname.equals(da.getName())) {
                  da.setValue(bypass.toString());
                  atts.set(i, da);
                  dev.setAttributes(atts);
                  break;
                }
              }
            }

            break;
          }
        }
      }
    }

    fragment.pendingTasks.onTaskFinished(this, result);

    // Only the last task of a batch builds a message: plural wording when addCount exceeds 1,
    // otherwise the single device's name, and the failure text when allSucceeded is false.
    if (fragment.pendingTasks.allTasksFinished()) {
      CharSequence message;

      if (fragment.pendingTasks.allSucceeded) {
        if (bypass) {
          if (fragment.pendingTasks.addCount > 1) {
            message = fragment.activity.getString(R.string.devices_bypassed_toast_message);
          } else {
            message = fragment.activity.getString(R.string.bypassed_toast_message, device.getName());
          }
        } else {
          if (fragment.pendingTasks.addCount > 1) {
            message = fragment.activity.getString(R.string.devices_activated_toast_message);
          } else {
            message = fragment.activity.getString(R.string.activated_toast_message, device.getName());
          }
        }
      } else {
        message = fragment.activity.getString(R.string.fail_to_bypass_toast_message);
      }

      // Messages 101 and 102 pair with those sent in onPreExecute, which used arg1 0 and FALSE.
      fragment.handler.sendMessage(fragment.handler.obtainMessage(101, 4, 0));
      fragment.handler.sendMessage(fragment.handler.obtainMessage(102, Boolean.TRUE));
      Toast.makeText(fragment.activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
      fragment.pendingTasks.reset();
    }
  }

  @Override
  protected final void onPreExecute() {
    super.onPreExecute();

    fragment.handler.sendMessage(fragment.handler.obtainMessage(101, 0, 0));
    fragment.handler.sendMessage(fragment.handler.obtainMessage(102, Boolean.FALSE));
  }

  private Boolean bypassDevice(Object... objs) {
    device = (CustomerDevice) objs[0];
    bypass = (Boolean) objs[1];

    long deviceId = device.getDeviceId().getLongId();

    M2MBox m2mBoxInstance = M2MBoxSingleton.getInstance();
    SecurityDeviceBypassRequest bypassRequest = new SecurityDeviceBypassRequest();
    bypassRequest.setDeviceId(deviceId);
    bypassRequest.setByPass(bypass);
    M2MBoxResponse bypassResponse = new M2MBoxResponse();
    boolean isBypassSet = false;

    try {
      // If the call throws, bypassResponse keeps the freshly built M2MBoxResponse, and its
      // mSuccess decides the outcome.
      bypassResponse = m2mBoxInstance.executor(true, new BypassDeviceCallback(m2mBoxInstance, bypassRequest));
    } catch (Exception e) {
    }

    isBypassSet = bypassResponse != null && bypassResponse.mSuccess;

    if (isBypassSet) {

      // Seeded with the opposite of the request, so the loop can only stop early after a read that
      // confirms the new value.
      Boolean refreshBypass = !bypass;
      List<Long> deviceIds = new ArrayList<>();
      deviceIds.add(deviceId);
      List<String> attributeNames = new ArrayList<>();
      attributeNames.add("device.bypass");
      int i = 0;

      // Polls once per second. i reaches 7 after the seventh read, so at most seven reads, about
      // seven seconds, follow a successful set; an interrupted sleep is printed and the loop goes
      // on.
      while (true) {
        try {
          Thread.sleep(1000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        bypassResponse = m2mBoxInstance.executor(true, new SecurityBypassDeviceAttributesCallback(m2mBoxInstance, deviceIds, attributeNames));

        if (bypassResponse != null && bypassResponse.mSuccess) {
          @SuppressWarnings("unchecked")
          List<DeviceAttributes> response = (List<DeviceAttributes>) bypassResponse.mResponse;
          try {
            // A missing or malformed attribute list leaves refreshBypass at its previous value,
            // which counts as not yet confirmed.
            refreshBypass = Boolean.parseBoolean(response.get(0).getDeviceAtrributes().get(0).getValue());
          } catch (Exception e) {
          }
        }

        if (bypass.equals(refreshBypass)) {
          break;
        }

        i++;
        if (i > 6) {
          break;
        }

      }

    }

    // The result reflects only the set call; an unconfirmed poll still returns true.
    return isBypassSet;
  }
}
