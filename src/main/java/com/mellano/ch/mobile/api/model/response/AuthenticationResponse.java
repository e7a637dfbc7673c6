/*
 * Response that adds AuthDetails to the base service response. Its constructors only delegate: the
 * empty one leaves the base defaults, and the three-argument one passes a success flag, fault code
 * and fault description to the parent.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.AuthDetails;

public class AuthenticationResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private AuthDetails authenticationDetails;

	public AuthenticationResponse() {
		super();
	}

	public AuthenticationResponse(boolean success, String faultCode, String faultDescription) {
		super(success, faultCode, faultDescription);
	}

	public void setAuthenticationDetails(AuthDetails authenticationDetails) {
		this.authenticationDetails = authenticationDetails;
	}

	public AuthDetails getAuthenticationDetails() {
		return authenticationDetails;
	}

	@Override
	public String toString() {
		return "AuthenticationResponse [authenticationDetails=" + authenticationDetails + ", " + super.toString() + "]";
	}
}
