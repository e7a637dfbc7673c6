/*
 * Handles a device picked from the camera mosaic's popup menu. It restarts a delayed handler
 * message, makes the picked row the only selection, labels the menu button with the device name,
 * and asks CameraMosaicFragment to preview that device by its long id.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.widget.ListPopupMenu;
import com.zaldevo.ch.mobile.android.widget.PopupItemClickListener;
import com.mellano.ch.api.model.CustomerDevice;

import java.util.List;

final class DevicePickListener implements PopupItemClickListener {
    private CameraMosaicFragment fragment;
    private List devices;

    DevicePickListener(CameraMosaicFragment f, List d) {
        this.fragment = f;
        this.devices = d;
    }

    @Override
    public final void onItemClick(ListPopupMenu menu, int position, int id) {
        // Removing pending message 4 before posting it again leaves at most one pending, due 5000
        // ms after the latest pick.
        this.fragment.handler4.removeMessages(4);
        this.fragment.handler4.sendEmptyMessageDelayed(4, 5000L);
        this.fragment.popupMenu.clearSelection();
        this.fragment.popupMenu.selectItem(position);
        // devices must hold CustomerDevice items indexed like the popup rows, or the cast or
        // lookup fails.
        this.fragment.popupMenuButton.setText(((CustomerDevice)this.devices.get(position)).getName());
        CameraMosaicFragment.requestCameraPreview(this.fragment, ((CustomerDevice)this.devices.get(position)).getDeviceId().getLongId());
    }
}
