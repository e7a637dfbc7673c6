/*
 * Response wrapping a single NFC info object; the field is null until setNfcInfo is called, and
 * toString prints it before the parent's text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.NfcInfo;

public class NFCInfoResponse extends MobileHomeServiceResponse {
	
	private static final long serialVersionUID = -396151994844967024L;
	
	private NfcInfo nfcInfo;

	public NfcInfo getNfcInfo() {
		return nfcInfo;
	}

	public void setNfcInfo(NfcInfo nfcInfo) {
		this.nfcInfo = nfcInfo;
	}

	@Override
	public String toString() {
		return "NFCInfoResponse [nfcInfo=" + nfcInfo + ", " + super.toString() + "]";
	}

}
