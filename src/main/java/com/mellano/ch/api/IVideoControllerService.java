/*
 * Declares lookups for live video: finding the streaming camera for a customer id, which can fail
 * on a missing gateway or device, and finding an in-progress session by camera id or by session id
 * string.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.VideoSessionInProgress;

public interface IVideoControllerService {

	CustomerDevice getStreamingCamera(Id customerId) throws GatewayNotFoundException, DeviceNotFoundException;

	VideoSessionInProgress getVideoSessionInProgressByCameraId(Id cameraId);
	
	VideoSessionInProgress getVideoSessionInProgress(String sessionId);
}
