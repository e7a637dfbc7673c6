/*
 * Groups three changes to the camera mosaic screen: hiding the camera controls, showing them for a
 * chosen camera, and refreshing them for a given device id. Each method reads and changes the
 * fragment's views directly. showCameras rebuilds the popup menu from the snapshot's camera list.
 * updateCameras fills the right panel with the devices in that camera's room.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.List;

public class CameraPanel
{
    private CameraMosaicFragment fragment;

    /**
     * Menus are hidden at once by zeroing alpha and setting INVISIBLE, so showCameras can fade
     * them from 0 back to 1.
     */
    public void hideCameraViews()
    {
        this.fragment.animateRightPanel(View.INVISIBLE);
        fragment.closePanel(false);
        fragment.topMenuLayout.setAlpha(0.0F);
        fragment.topMenuLayout.setVisibility(View.INVISIBLE);
        fragment.bottomMenuLayout.setAlpha(0.0F);
        fragment.bottomMenuLayout.setVisibility(View.INVISIBLE);
        fragment.mosaicScrollView.setScrollingEnabled(false);
        // GONE removes the gesture overlay from layout, so it gets no touches while the controls
        // are hidden.
        fragment.gestureView.setVisibility(View.GONE);
    }

    /**
     * Each menu is made visible first and then fades to alpha 1 over 50 ms; the bottom menu is
     * shown this way only on tablets.
     */
    public void showCameras(final long deviceId)
    {
        CameraMosaicFragment.setupCameraPopupMenu(fragment, fragment.gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras, false), deviceId);
        fragment.topMenuLayout.setVisibility(View.VISIBLE);
        fragment.topMenuLayout.animate().alpha(1.0F).setDuration(50L);
        if (fragment.isTablet)
        {
            fragment.bottomMenuLayout.setVisibility(View.VISIBLE);
            fragment.bottomMenuLayout.animate().alpha(1.0F).setDuration(50L);
        }
        // Scroll is reset to the top before scrolling is enabled again.
        fragment.mosaicScrollView.scrollTo(0, 0);
        fragment.mosaicScrollView.setScrollingEnabled(true);
        fragment.gestureView.setVisibility(View.VISIBLE);
    }

    public void updateCameras(final long deviceId)
    {
        // Tablets show the bottom menu and bring it above other views; phones hide it and let
        // orientation follow the sensor, or the user setting in screenshot mode.
        CameraMosaicFragment.changeBottomMenuVisibility(fragment, fragment.isTablet ? View.VISIBLE : View.INVISIBLE);
        if (fragment.isTablet)
        {
            fragment.bottomMenuLayout.bringToFront();
        }
        else
        {
            if (M2MBox.mScreenshotMode)
            {
                fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
            else
            {
            	fragment.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
        // True for a phone in landscape or a tablet in fullscreen. In that case any open popups
        // close and the top menu is forced visible.
        if ((!fragment.isTablet && (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) | (fragment.isTablet && fragment.activity.isFullScreen()))
        {
            if (fragment.popupMenu != null)
                fragment.popupMenu.dismiss();
            fragment.mosaicGrid.hidePopupMenu();
            CameraMosaicFragment.changeTopMenuVisibility(fragment, View.VISIBLE);
        }
        // The panel is filled only when the room has devices and the user holds DEVICE_OPERATE,
        // and it is shown only if neither blocking message is visible.
        final List endPoints = CameraMosaicFragment.getDevicesInSameRoom(fragment, deviceId);
        if ((endPoints != null) && (endPoints.size() > 0) && fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.DEVICE_OPERATE))
        {
            fragment.deviceAdapter.setDevices(endPoints);
            if ((fragment.noCameraMessage.getVisibility() != View.VISIBLE) && (fragment.privacyModeMessage.getVisibility() != View.VISIBLE))
            {
                fragment.animateRightPanel(View.VISIBLE);
                fragment.rightPanel.setEnabled(true);
            }
        }
    }

    CameraPanel(final CameraMosaicFragment theFragment)
    {
        fragment = theFragment;
    }
}
