package com.mellano.ch.api.model;

import java.io.Serializable;

/**
 * The credits a customer consumed over a period and those left unused.
 */
public class CreditSummary implements Serializable {
	private static final long serialVersionUID = 1L;

	private int consumedCredits;
	private int unusedCredits;

	public void setConsumedCredits(int consumedCredits) {
		this.consumedCredits = consumedCredits;
	}

	public void setUnusedCredits(int unusedCredits) {
		this.unusedCredits = unusedCredits;
	}
}
