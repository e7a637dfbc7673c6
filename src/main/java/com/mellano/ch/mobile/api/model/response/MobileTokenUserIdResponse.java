/*
 * Adds a list of MobilePushUserID to MobileHomeServiceResponse. The class offers a setter for the
 * list but no getter.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.notification.MobilePushUserID;

import java.util.List;

public class MobileTokenUserIdResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<MobilePushUserID> tokens;

	public void setTokens(List<MobilePushUserID> tokens) {
		this.tokens = tokens;
	}
}
