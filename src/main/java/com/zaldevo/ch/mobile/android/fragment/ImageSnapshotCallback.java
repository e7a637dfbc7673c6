/*
 * Loads one camera's snapshot for the mosaic fragment and reports the outcome back to it. execute
 * asks the box for the snapshot, which arrives as text: either a URL or a numeric drawable
 * resource id. It replaces that text in the same response with a decoded Bitmap, or with null.
 * onExecutionFinished then reads the response as a Bitmap and updates the preview or chooses an
 * error icon. Finally it posts message code 1 to the owner's handler4, with the camera id in the
 * message bundle.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.error.GenericServiceException;
import com.zaldevo.ch.mobile.android.util.BitmapLoader;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.CustomerDevice;

import java.net.MalformedURLException;
import java.net.URL;

final class ImageSnapshotCallback implements M2MBoxAsyncCallback {
  private long cameraId;
  private CustomerDevice device;
  private M2MBox box;
  private CameraMosaicFragment owner;

  ImageSnapshotCallback(CameraMosaicFragment owner, long cameraId, CustomerDevice device, M2MBox box) {
    this.owner = owner;
    this.cameraId = cameraId;
    this.device = device;
    this.box = box;
  }

  @Override
  public final void onExecutionFinished(M2MBoxResponse response) {
    Bitmap bitmap = (Bitmap) response.mResponse;

    // -1 means no error icon; it stays -1 only when a bitmap arrived.
    int errorIconId = -1;
    if (bitmap != null) {
      this.owner.updateCameraPreview(String.valueOf(this.cameraId), bitmap);
    } else //bitmap == null
    {
      // A missing image from an active device counts as an error, and the camera status is
      // refreshed while the fragment is attached; an inactive device gets the privacy-mode icon
      // instead.
      if (this.device.isActive()) {
        errorIconId = R.drawable.icon_info_image_error;
        if (this.owner.isAdded()) {
          this.owner.refreshCameraStatus(this.cameraId);
        }
      } else {
        errorIconId = R.drawable.icon_info_privacy_mode;
      }
    }
    // When no bitmap came, the grid's existing snapshot for this camera is sent instead, so the
    // message still carries an image together with the error icon id.
    Message message = this.owner.handler4.obtainMessage(1,
        errorIconId, 0, bitmap != null ? bitmap : this.owner.mosaicGrid.getSnapshot(this.cameraId));

    Bundle bundle = new Bundle();
    bundle.putLong("CAMERA_ID_KEY", this.cameraId);
    message.setData(bundle);
    this.owner.handler4.sendMessage(message);
  }

  @Override
  public final M2MBoxResponse execute() throws GenericServiceException, MalformedURLException {
    M2MBoxResponse response = this.box.getImageSnapshot(this.cameraId);
    String content = (String) response.mResponse;
    if (content != null) {
      if (content.contains("://")) {
        // Outside secure mode, https links are rewritten to http before the URL is built.
        if (!M2MBox.mIsSecureMode) {
          content = content.replace("https://", "http://");
        }
        URL url = new URL(content);
        CameraMosaicFragment.cellHeight.intValue();
        response.mResponse = BitmapLoader.decodeUrl(url, CameraMosaicFragment.cellWidth, this.box.getBasicAuth());
      } else {
        // Resources are decoded only while the fragment is attached; otherwise the response
        // carries null, which onExecutionFinished handles as a missing image.
        if (this.owner.isAdded()) {
          CameraMosaicFragment.cellHeight.intValue();
          response.mResponse = BitmapLoader.decodeResourceSampled(this.owner.activity, Integer.parseInt(content), CameraMosaicFragment.cellWidth);
        } else {
          response.mResponse = null;
        }
      }
    }
    return response;
  }
}
