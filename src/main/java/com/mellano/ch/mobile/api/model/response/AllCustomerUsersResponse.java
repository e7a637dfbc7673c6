/*
 * Adds a list of UserPersonalDetails to MobileHomeServiceResponse. The list can be set here, but
 * this class declares no getter for it.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.mobile.api.model.UserPersonalDetails;

import java.util.List;

public class AllCustomerUsersResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private List<UserPersonalDetails> users;

	public void setUsers(List<UserPersonalDetails> users) {
		this.users = users;
	}
}
