/*
 * Wraps one security-device bypass request so an M2MBox executor can run it. execute forwards the
 * stored request to box.setSecurityDeviceBypass and returns that response unchanged;
 * SecurityBypassTask builds one per call.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.mobile.api.model.SecurityDeviceBypassRequest;

final class BypassDeviceCallback implements M2MBoxCallback {
  private M2MBox box;
  private SecurityDeviceBypassRequest request;

  BypassDeviceCallback(M2MBox box, SecurityDeviceBypassRequest request) {
    this.box = box;
    this.request = request;
  }

  @Override
  public final M2MBoxResponse execute() throws GenericServiceException {
    return box.setSecurityDeviceBypass(this.request);
  }

}
