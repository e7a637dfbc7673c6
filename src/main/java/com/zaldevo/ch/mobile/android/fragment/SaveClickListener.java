/*
 * Starts a SaveDeviceTask for the fragment on every tap of the save button, with no callback and
 * no check of the changed flag.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.view.View;

final class SaveClickListener implements View.OnClickListener{
    private DeviceEditFragment fragment;

    SaveClickListener( DeviceEditFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick( View pView ) {
        new SaveDeviceTask(fragment).execute();
    }
}
