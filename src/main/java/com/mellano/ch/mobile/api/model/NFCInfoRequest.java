/*
 * Serializable wrapper that carries one NfcInfo value in a request, with a getter, a setter and a
 * toString for logging.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.NfcInfo;

import java.io.Serializable;

/**
 * A transfer object for NFC info request.
 * 
 */
public class NFCInfoRequest implements Serializable {

	private static final long serialVersionUID = 4504715098076339325L;

	/**
	 * Null until setNfcInfo is called.
	 */
	private NfcInfo nfcInfo;

	public NfcInfo getNfcInfo() {
		return nfcInfo;
	}

	public void setNfcInfo(NfcInfo nfcInfo) {
		this.nfcInfo = nfcInfo;
	}

	@Override
	public String toString() {
		return "NFCInfoRequest [nfcInfo=" + nfcInfo + "]";
	}

}
