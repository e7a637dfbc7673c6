/*
 * Records a user's answers to four first-use approvals (terms and conditions, privacy policy,
 * location sharing and marketing messages) along with the username. Each answer is a Boolean, so
 * it can be true, false or null when unanswered. No XML annotations are present.
 */
package com.mellano.ch.mobile.api.model;

import java.io.Serializable;

public class InitialApprovalsRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Boolean acceptTermsConditions;
	private Boolean approvePrivatePolicy;
	private Boolean authorizeLocationSharing;
	private Boolean authorizeMarketingMessage;
	private String username;

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public void setAcceptTermsConditions(Boolean acceptTermsConditions)
	{
		this.acceptTermsConditions = acceptTermsConditions;
	}

	public Boolean getAcceptTermsConditions()
	{
		return acceptTermsConditions;
	}

	public void setApprovePrivatePolicy(Boolean approvePrivatePolicy)
	{
		this.approvePrivatePolicy = approvePrivatePolicy;
	}

	public Boolean getApprovePrivatePolicy()
	{
		return approvePrivatePolicy;
	}

	public void setAuthorizeLocationSharing(Boolean authorizeLocationSharing)
	{
		this.authorizeLocationSharing = authorizeLocationSharing;
	}

	public Boolean getAuthorizeLocationSharing()
	{
		return authorizeLocationSharing;
	}

	/**
	 * The parameter has a different name from the field, but its value is stored straight into
	 * authorizeMarketingMessage.
	 */
	public void setAuthorizeMarketingMessage(Boolean useMarketingMessage)
	{
		this.authorizeMarketingMessage = useMarketingMessage;
	}

	public Boolean getAuthorizeMarketingMessage()
	{
		return authorizeMarketingMessage;
	}

	@Override
	public String toString()
	{
		// A null answer prints as the text null, as in "acceptTermsConditions=null".
		return "InitialApprovalsRequest [username=" + username + ", acceptTermsConditions=" + acceptTermsConditions + ", approvePrivatePolicy=" + approvePrivatePolicy + ", authorizeLocationSharing=" + authorizeLocationSharing + ", authorizeMarketingMessage=" + authorizeMarketingMessage + "]";
	}

}
