/*
 * Response carrying a list of WifiScanDetails on top of the common service response fields. The
 * list is bound to XML as a wifiScanDetailsList wrapper holding one wifiScanDetails element per
 * entry.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.WifiScanDetails;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class AllAvailableWifiDetailsResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "wifiScanDetails")
	@XmlElementWrapper(name = "wifiScanDetailsList")
	private List<WifiScanDetails> wifiScanDetailsList;

	public List<WifiScanDetails> getWifiScanDetailsList() {
		return wifiScanDetailsList;
	}

	public void setWifiScanDetailsList(List<WifiScanDetails> wifiScanDetailsList) {
		this.wifiScanDetailsList = wifiScanDetailsList;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("AllAvailableWifiDetailsResponse [");
		// A null list is left out entirely, so the brackets then hold only the base response text.
		if (wifiScanDetailsList != null) {
			builder.append("wifiScanDetailsList=");
			builder.append(wifiScanDetailsList);
			builder.append(", ");
		}
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
