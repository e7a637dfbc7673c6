/*
 * Handles the Yes button of the unsaved-changes dialog by starting a SaveDeviceTask. The task gets
 * a SaveCallback that reads this listener's save and resultCode fields to choose the next screen.
 */
package com.zaldevo.ch.mobile.android.fragment;

import android.content.DialogInterface;

final class PositiveSaveListener implements DialogInterface.OnClickListener{
    final DeviceEditFragment fragment;
    final boolean save;
    final int resultCode;

    PositiveSaveListener( DeviceEditFragment fragment, boolean save, int resultCode ) {
        this.fragment = fragment;
        this.save = save;
        this.resultCode = resultCode;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i ){
        new SaveDeviceTask( fragment, new SaveCallback( this ) ).execute();
    }
}
