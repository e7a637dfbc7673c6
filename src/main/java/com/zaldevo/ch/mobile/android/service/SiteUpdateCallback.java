/*
 * Reloads the current site's details after a SITE_UPDATED push. execute runs asynchronously and
 * fetches site details only when the pushed site id is the current site. It stores them in
 * SiteHolder and broadcasts BROADCAST_SITE_UPDATE so open screens refresh.
 */
package com.zaldevo.ch.mobile.android.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zaldevo.ch.mobile.android.consent.SiteHolder;
import com.zaldevo.ch.mobile.android.exception.M2MBoxException;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxAsyncCallback;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.mellano.ch.api.model.SiteDetails;

final class SiteUpdateCallback implements M2MBoxAsyncCallback {

	private PushMessageHandler handler;
	private long siteId;

	SiteUpdateCallback(PushMessageHandler handler, long siteId) {
		this.handler = handler;
		this.siteId = siteId;
	}

	@Override
	public final M2MBoxResponse execute() throws M2MBoxException {
		M2MBoxResponse response;
		// Check if update is for current site
		if (handler.m2mBox.isCurrentSite(siteId)) {
			// getSiteDetails takes no id, so the current-site check above is what ties this fetch
			// to the pushed site.
			response = handler.m2mBox.getSiteDetails();
			if (response.mSuccess && response.mResponse != null) {
				SiteDetails site = (SiteDetails) response.mResponse;
				// Update current cached site data
				SiteHolder.getInstance().setSite(site);
				// Notify activities after completing async operation
				final Intent intentUpdate = new Intent(handler.app
						.getPackageName() + ".BROADCAST_SITE_UPDATE");
				LocalBroadcastManager.getInstance(handler.app).sendBroadcast(
						intentUpdate);
			}
		} else {
			// For another site a default response is returned without any server call or
			// broadcast.
			response = new M2MBoxResponse();
		}
		return response;
	}

	/**
	 * No follow-up work; every effect happens inside execute.
	 */
	@Override
	public final void onExecutionFinished(M2MBoxResponse response) {
	}
}
