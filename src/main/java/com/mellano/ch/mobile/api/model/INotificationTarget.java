/*
 * Abstract serializable base holding a target string and numeric user and user-site ids, both 0 by
 * default. toString shows only the parts that are set.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public abstract class INotificationTarget implements Serializable {

	public INotificationTarget() {
		super();
	}

	private static final long serialVersionUID = 8019991311620134815L;

	private String target;
	
	/**
	 * Zero counts as unset: toString prints an id only when it is above 0.
	 */
	private long userId = 0;
	private long userSiteId = 0;

	public String getTarget() {
		return target;
	}

	public void setTarget(String notificationTarget) {
		this.target = notificationTarget;
	}
	
	public long getUserId()
	{
		return userId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public long getUserSiteId()
	{
		return userSiteId;
	}

	public void setUserSiteId(long userSiteId)
	{
		this.userSiteId = userSiteId;
	}

	@Override
	public String toString() {
		StringBuilder strb = new StringBuilder();
		strb.append("INotificationTarget [");

		if (this.target != null){
			strb.append("target=").append(this.target).append(", ");
		}

		if (this.userId > 0){
			strb.append("userId=").append(this.userId);
		}
		
		// The separator before userSiteId is added only when userId was printed, so userId 3 and
		// userSiteId 9 give "userId=3, userSiteId=9".
		if (this.userSiteId > 0){
			if (this.userId > 0){
				strb.append(", ");
			}
			strb.append("userSiteId=").append(this.userSiteId);
		}
		
		strb.append("]");
		return strb.toString();
	}
}
