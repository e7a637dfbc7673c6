/*
 * Response carrying a list of CameraVideoQuality entries on top of the base service response,
 * mapped to a cameraVideoQualityDetailsList wrapper with one cameraVideoQualityDetails element
 * each.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.model.CameraVideoQuality;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class CameraAdvancedSettingsResponse extends MobileHomeServiceResponse {

	private static final long serialVersionUID = 1L;

	@XmlElement(name = "cameraVideoQualityDetails")
	@XmlElementWrapper(name = "cameraVideoQualityDetailsList")
	private List<CameraVideoQuality> cameraVideoQualityDetails;

	/**
	 * @return the cameraVideoQualityDetails
	 */
	public List<CameraVideoQuality> getCameraVideoQualityDetails() {
		return cameraVideoQualityDetails;
	}

	/**
	 * @param cameraVideoQualityDetails
	 *            the cameraVideoQualityDetails to set
	 */
	public void setCameraVideoQualityDetails(List<CameraVideoQuality> cameraVideoQualityDetails) {
		this.cameraVideoQualityDetails = cameraVideoQualityDetails;
	}

	@Override
	public String toString() {
		// This text holds only the list, inside braces, and nothing from super.toString(), e.g.
		// CameraAdvancedSettingsResponse{cameraVideoQualityDetails=null}.
		final StringBuilder sb = new StringBuilder("CameraAdvancedSettingsResponse{");
		sb.append("cameraVideoQualityDetails=").append(cameraVideoQualityDetails);
		sb.append('}');
		return sb.toString();
	}
}
