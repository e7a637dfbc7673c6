/*
 * Response carrying a list of NFC info entries next to the inherited status, with toString
 * printing the list before the parent's text.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.NfcInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class NFCInfoListResponse extends MobileHomeServiceResponse {
	
	private static final long serialVersionUID = -396151994844967024L;
	
	/**
	 * JAXB writes the list inside an nfcInfos element, one nfcInfo element per entry; a list never
	 * set stays null through the getter.
	 */
	@XmlElementWrapper(name = "nfcInfos")
	@XmlElements(@XmlElement(name = "nfcInfo", type = NfcInfo.class))
	private List<NfcInfo> nfcInfoList;
	
	public List<NfcInfo> getNfcInfoList() {
		return nfcInfoList;
	}
	public void setNfcInfoList(List<NfcInfo> nfcInfoList) {
		this.nfcInfoList = nfcInfoList;
	}
	@Override
	public String toString() {
		return "NFCInfoListResponse [nfcInfoList=" + nfcInfoList + ", " + super.toString() + "]";
	}
}
