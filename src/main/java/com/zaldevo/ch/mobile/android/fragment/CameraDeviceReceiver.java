/*
 * Reacts to a broadcast carrying a deviceId by bringing the fragment's camera mosaic and
 * controllable-device list in line with the gateway snapshot. The id is looked up in the snapshot.
 * A present non-camera device replaces its list entry, and a present camera posts a refresh
 * message with true to handler4. An absent id is dropped from the device list or, if the mosaic
 * shows it, removed from the grid with a false message. When a camera is selected, the same-room
 * device panel or the camera popup menu is rebuilt afterwards.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.enums.CustomerPermissions;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.List;

final class CameraDeviceReceiver extends BroadcastReceiver
{
    /**
     * Owning fragment, set once in the constructor, whose fields this receiver reads and changes
     * directly.
     */
    private CameraMosaicFragment fragment;

    private CameraDeviceReceiver(final CameraMosaicFragment cameramosaicfragment)
    {
        super();
        fragment = cameramosaicfragment;
    }

    /**
     * The byte parameter is never read; this package-visible constructor only delegates to the
     * private one.
     */
    CameraDeviceReceiver(final CameraMosaicFragment cameramosaicfragment, final byte ignored)
    {
        this(cameramosaicfragment);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        // A missing extra yields 0, which is then looked up like any other id.
        final long deviceId = intent.getLongExtra("deviceId", 0L);
        // A null result means the id is no longer in the snapshot, and the else branch treats it
        // as a removal.
        final CustomerDevice device = fragment.gatewaySnapshot.getDeviceById(deviceId);
        if (device != null)
        {
            // Non-camera device changed: refresh its entry in the device list
            if (!device.getDeviceProductGroups().contains(ProductGroup.Cameras.name()))
            {
                // Scans from the start; the break means only the first entry with a matching id is
                // replaced.
                for (int i = 0; i < fragment.controllableDevices.size(); i++)
                {
                    if (fragment.controllableDevices.get(i).getDeviceId().getLongId() != deviceId)
                        continue;

                    fragment.controllableDevices.set(i, device);
                    // The right panel lists the devices in the selected camera's room, so it is
                    // rebuilt only while a camera is selected.
                    final Long selectedCameraId = fragment.mosaicGrid.getSelectedDeviceId();
                    if (selectedCameraId != null)
                    {
                        final List endPoints = CameraMosaicFragment.getDevicesInSameRoom(fragment, selectedCameraId);
                        // The panel is refilled only when the room has devices and the user holds
                        // DEVICE_OPERATE; otherwise the adapter keeps its previous list.
                        if ((endPoints != null) && (endPoints.size() > 0) && fragment.gatewaySnapshot.isUserPermissionsContains(CustomerPermissions.DEVICE_OPERATE))
                        {
                            fragment.deviceAdapter.setDevices(endPoints);
                            // Keeps the panel hidden while the no-camera or privacy-mode message
                            // is on screen.
                            if ((fragment.noCameraMessage.getVisibility() != View.VISIBLE) && (fragment.privacyModeMessage.getVisibility() != View.VISIBLE))
                            {
                                fragment.animateRightPanel(View.VISIBLE);
                                fragment.rightPanel.setEnabled(true);
                            }
                        }
                    }
                    break;
                }

                // Returns whether or not a match was found, so a non-camera change never posts to
                // handler4.
                return;
            }
            // Message what 0 with obj true carries the changed camera's id in the bundle under
            // CAMERA_ID_KEY; the removal path sends what 0 with false and no bundle.
            final Message msg = fragment.handler4.obtainMessage(0, Boolean.valueOf(true));
            final Bundle b = new Bundle();
            b.putLong("CAMERA_ID_KEY", deviceId);
            msg.setData(b);
            fragment.handler4.sendMessage(msg);
            // Rebuilds the popup menu from the current camera list, but only while a camera is
            // selected.
            if (fragment.mosaicGrid.getSelectedDeviceId() != null)
                CameraMosaicFragment.setupCameraPopupMenu(fragment, fragment.gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras, false), fragment.mosaicGrid.getSelectedDeviceId());
        } else
        {
            // A removed id not shown in the mosaic is dropped from controllableDevices only. The scan
            // runs from the end and stops at the first match.
            if (!fragment.mosaicGrid.containsDevice(deviceId))
            {
                for(int i = fragment.controllableDevices.size() - 1; i >= 0; i--){
                    if(fragment.controllableDevices.get(i).getDeviceId().getLongId() == deviceId){
                        fragment.controllableDevices.remove(i);
                        final Long selectedCameraId = fragment.mosaicGrid.getSelectedDeviceId();
                        if (selectedCameraId != null)
                        {
                            final List endPoints = CameraMosaicFragment.getDevicesInSameRoom(fragment, selectedCameraId);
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
                        break;
                    }
                }
                return;
            }
            // The grid is changed before the selected id is read again below, so the menu is built
            // from the grid's state after removal.
            fragment.mosaicGrid.removeDevice(deviceId);
            // The false flag marks this message as a removal.
            fragment.handler4.sendMessage(fragment.handler4.obtainMessage(0, Boolean.valueOf(false)));
            if (fragment.mosaicGrid.getSelectedDeviceId() != null)
                CameraMosaicFragment.setupCameraPopupMenu(fragment, fragment.gatewaySnapshot.getDevicesByProductGroup(ProductGroup.Cameras, false), fragment.mosaicGrid.getSelectedDeviceId());
        }
    }

}
