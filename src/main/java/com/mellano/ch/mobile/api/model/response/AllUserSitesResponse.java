/*
 * Adds a list of UserSite to MobileHomeServiceResponse. The list can be set here, but this class
 * declares no getter for it.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.UserSite;

import java.util.List;

public class AllUserSitesResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<UserSite> userSites;

	public void setUserSites(List<UserSite> userSites) {
		this.userSites = userSites;
	}
}
