/*
 * Sub-user request that also carries a userSiteId number; toString puts that id first, then the
 * parent's text.
 */
package com.mellano.ch.mobile.api.model;

public class UpdateSubUserRequest extends SubUserRequest {

	private static final long serialVersionUID = 1L;

	private long userSiteId;

	public long getUserSiteId() {
		return userSiteId;
	}

	public void setUserSiteId(long userSiteId) {
		this.userSiteId = userSiteId;
	}

	@Override
	public String toString() {
		return "UpdateSubUserRequest [userSiteId=" + userSiteId + ", " + super.toString() + "]";
	}
}
