/*
 * A broadcast receiver whose onReceive ignores every intent it receives.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IdleReceiver 
	extends BroadcastReceiver
{
    @Override
    public final void onReceive( Context context , Intent intent )
    {
    }
}
