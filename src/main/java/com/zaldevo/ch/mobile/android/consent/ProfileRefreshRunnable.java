/*
 * Runs on its own thread after the approvals are accepted. It updates the user's personal details
 * through the gateway snapshot, then syncs the geofences, in that order.
 */
package com.zaldevo.ch.mobile.android.consent;

import com.zaldevo.ch.mobile.android.util.GeofenceManager;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;

final class ProfileRefreshRunnable implements Runnable {

    private ConsentFlow flow;

    ProfileRefreshRunnable(ConsentFlow flow) {
        this.flow = flow;
    }

    @Override
    public void run() {
        GatewaySnapshot gateway = GatewaySnapshot.getInstance(this.flow.activity);
        gateway.updateUserPersonalDetails();
        GeofenceManager gm = GeofenceManager.getInstance(this.flow.activity);
        gm.sync();
    }
}
