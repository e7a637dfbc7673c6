/*
 * Holds one getDevicesAttributes request for an M2MBox as an M2MBoxCallback, so whoever holds the
 * callback decides when it runs.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;

import java.util.List;

final class SecurityBypassDeviceAttributesCallback implements M2MBoxCallback {
  private M2MBox box;
  private List attributeNames;
  private List deviceIds;

  SecurityBypassDeviceAttributesCallback(M2MBox box, List deviceIds, List attributeNames) {
    this.box = box;
    this.deviceIds = deviceIds;
    this.attributeNames = attributeNames;
  }

  @Override
  public final M2MBoxResponse execute() throws GenericServiceException {
    // Each call sends a new request with the stored device ids and attribute names, and a
    // GenericServiceException passes straight to the caller.
    return box.getDevicesAttributes(deviceIds, attributeNames);
  }

}
