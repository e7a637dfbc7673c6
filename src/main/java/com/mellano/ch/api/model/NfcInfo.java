/*
 * Pairs a gateway id and a device id with two NFC strings in a serializable bean. It is built
 * empty for the setters or in one call with all four values, and no value is checked.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;

public class NfcInfo implements Serializable {
	private static final long serialVersionUID = 5742426944894790716L;
	/**
	 * Primitive ids start at 0, so an id that was never set reads as 0.
	 */
	private long gatewayId;
	private long deviceId;
	private String nfcInfo;
	private String nfcName;
	
	public long getGatewayId() {
		return gatewayId;
	}
	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}
	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	public String getNfcInfo() {
		return nfcInfo;
	}
	public void setNfcInfo(String nfcInfo) {
		this.nfcInfo = nfcInfo;
	}
	public String getNfcName() {
        return nfcName;
    }
    public void setNfcName(String nfcName) {
        this.nfcName = nfcName;
    }
    
    public NfcInfo() {
    }

	/**
	 * gatewayId comes before deviceId and both are long, so passing them in the wrong order still
	 * compiles.
	 */
	public NfcInfo(long gatewayId, long deviceId, String nfcInfo, String nfcName) {
		super();
		this.gatewayId = gatewayId;
		this.deviceId = deviceId;
		this.nfcInfo = nfcInfo;
		this.nfcName = nfcName;
	}
	
	@Override
	public String toString() {
		return "NfcInfo [gatewayId=" + gatewayId + ", deviceId=" + deviceId
				+ ", nfcInfo=" + nfcInfo + ", nfcName=" + nfcName
				+ "]";
	}

}
