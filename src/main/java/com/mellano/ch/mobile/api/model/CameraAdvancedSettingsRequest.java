/*
 * Request naming one camera device on one gateway and the settings to apply to it: a
 * CameraVideoQuality and whether to record on alert. JAXB binds the fields directly through FIELD
 * access, and toString builds a log line that leaves out a null quality.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.CameraVideoQuality;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class CameraAdvancedSettingsRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@XmlElement (required = true)
	private long gatewayId;
	@XmlElement (required = true)
	private long deviceId;
	/**
	 * Marked required for XML binding only; nothing in this class checks it, so a caller can still
	 * read null here.
	 */
	@XmlElement (required = true)
	private CameraVideoQuality cameraVideoQuality;
	private boolean recordingCameraOnAlert;
	
	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	public long getGatewayId() {
		return gatewayId;
	}
	public void setGatewayId(long gatewayId) {
		this.gatewayId = gatewayId;
	}
	public CameraVideoQuality getCameraVideoQuality() {
		return this.cameraVideoQuality;
	}
	public void setCameraVideoQuality(CameraVideoQuality cameraVideoQuality) {
		this.cameraVideoQuality = cameraVideoQuality;
	}
	public boolean isRecordingCameraOnAlert() {
		return recordingCameraOnAlert;
	}
	public void setRecordingCameraOnAlert(boolean recordingCameraOnAlert) {
		this.recordingCameraOnAlert = recordingCameraOnAlert;
	}
	
	@Override
	public String toString()
	{
		StringBuilder cameraAdvancedSettingsRequestBuilder = new StringBuilder();
		cameraAdvancedSettingsRequestBuilder.append("CameraAdvancedSettingsRequest [");

		cameraAdvancedSettingsRequestBuilder.append("gatewayId=").append(gatewayId).append(", ");
		cameraAdvancedSettingsRequestBuilder.append("deviceId=").append(deviceId).append(", ");
		// Leaving out a null quality gives output such as "CameraAdvancedSettingsRequest
		// [gatewayId=1, deviceId=2, recordingCameraOnAlert=false]".
		if (cameraVideoQuality != null)
		{
			cameraAdvancedSettingsRequestBuilder.append("cameraVideoQuality=").append(cameraVideoQuality).append(", ");
		}
		cameraAdvancedSettingsRequestBuilder.append("recordingCameraOnAlert=").append(recordingCameraOnAlert);

		cameraAdvancedSettingsRequestBuilder.append("]");
		return cameraAdvancedSettingsRequestBuilder.toString();
	}
}
