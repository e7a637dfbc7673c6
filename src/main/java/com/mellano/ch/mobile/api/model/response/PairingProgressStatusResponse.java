/*
 * Exposes one ProgressStatus through a getter. This class declares no setter or constructor that
 * assigns it.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.ProgressStatus;

public class PairingProgressStatusResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	private ProgressStatus progressStatus;

	public ProgressStatus getProgressStatus() {
		return progressStatus;
	}
}
