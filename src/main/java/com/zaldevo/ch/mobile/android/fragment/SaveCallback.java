/*
 * onComplete picks the next screen with the same rule as NegativeSaveListener: the device list, a
 * refresh when resultCode is -2, or onSiteChanged when save is true.
 */
package com.zaldevo.ch.mobile.android.fragment;

import com.zaldevo.ch.mobile.android.callback.SimpleCallback;

final class SaveCallback implements SimpleCallback{
    private PositiveSaveListener parent;

    SaveCallback( PositiveSaveListener parent ) {
        this.parent = parent;
    }

    @Override
    public final void onComplete(){
        if( !this.parent.save ){
            if( this.parent.resultCode != -2 ){
            	parent.fragment.showDeviceList();
            }else {
            	parent.fragment.activity.onRefresh();
            }
        }else {
        	parent.fragment.activity.onSiteChanged( this.parent.resultCode );
        }
    }
}
