/*
 * Response that wraps a single UserSiteFullInfo, so the site and its notification targets travel
 * in one reply. toString prints the site before the base response text and skips it when null.
 */
package com.mellano.ch.mobile.api.model.response;

public class UserSiteResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;
	private UserSiteFullInfo userSite;
	
	public UserSiteFullInfo getUserSite() {
		return userSite;
	}
	public void setUserSite(UserSiteFullInfo userSite) {
		this.userSite = userSite;
	}
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("UserSiteResponse [");
		if (userSite != null) {
			builder.append("userSite=");
			builder.append(userSite);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}	
	
	

	
}
