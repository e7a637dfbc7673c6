/*
 * Response collecting UserSiteFullInfo entries, either all at once through the setter or one at a
 * time through addUserSiteFullInfo. The list maps to a userSites wrapper of userSite elements.
 */
package com.mellano.ch.mobile.api.model.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class AllSiteUsersResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "userSite")
	@XmlElementWrapper(name = "userSites")
	private List<UserSiteFullInfo> userSites;

	public void addUserSiteFullInfo(UserSiteFullInfo userSiteFullInfo) {
		// Creates the list on the first add, so building a response entry by entry needs no
		// earlier setUserSites call; after a set, adds go into the caller's list.
		if (userSites == null) {
			userSites = new ArrayList<UserSiteFullInfo>();
		}

		userSites.add(userSiteFullInfo);
	}

	public List<UserSiteFullInfo> getUserSites() {
		return userSites;
	}

	public void setUserSites(List<UserSiteFullInfo> userSites) {
		this.userSites = userSites;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("AllSiteUsersResponse [");
		if (userSites != null) {
			builder.append("userSites=");
			builder.append(userSites);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
