/*
 * Handles the No button of the unsaved-changes dialog without saving. With save false it opens the
 * device list, or refreshes the activity when resultCode is -2; with save true it passes
 * resultCode to onSiteChanged.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class NegativeSaveListener implements DialogInterface.OnClickListener{
    private DeviceEditFragment fragment;
    private boolean save;
    private int resultCode;

    NegativeSaveListener( DeviceEditFragment fragment, boolean save, int resultCode ) {
        this.fragment = fragment;
        this.save = save;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i ){
        if( !save ){
            if( resultCode != -2 ){
                fragment.showDeviceList();
            }else {
                fragment.activity.onRefresh();
            }
        }else {
            fragment.activity.onSiteChanged( resultCode );
        }
    }
}
