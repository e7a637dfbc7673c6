package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.model.CustomerDevice;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.VideoData;
import com.mellano.ch.api.model.VideoSessionInProgress;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.VideoSessionStatus;

import java.util.List;

/**
 * Tracks video sessions in progress by device, gateway or session id, and resolves streaming
 * cameras. The gateway-keyed lookup is deprecated, so prefer the device-keyed one.
 */
public interface IVideoControllerManager
{
	/** 
	 * gets the last video session executed for a specific device  
	 * @param deviceId - the id of the device
	 * @return the video session in progress associated with the device
	 */
	public VideoSessionInProgress getVideoSessionInProgressByDeviceId(Id deviceId);

	/** 
	 * gets the last video session executed for a specific gateway
	 * @param gatewayId
	 * @return the video session in progress associated with the gateway
	 */
	@Deprecated
	public VideoSessionInProgress getVideoSessionInProgressByGatewayId(Id gatewayId);

	/**
	 * Get in progress video session details stored in the CH DB.
	 * @param sessionId
	 * @return VideoSessionInProgressData
	 */
    public abstract VideoSessionInProgress getVideoSessionInProgress(String sessionId);
	
    /**
     * Remove a video session from the DB memory.
     * @param deviceId
     * @param gatewayId
     */
	public void removeVideoSessionInProgress(Id deviceId, Id gatewayId);

	/**
	 * Declares GatewayNotFoundException as well as DeviceNotFoundException. The streamName
	 * overload declares only the device exception.
	 */
	public CustomerDevice getStreamingCamera(Id deviceId) throws GatewayNotFoundException, DeviceNotFoundException;

	/**
	 * Update the video session status.
	 * @param sessionId
	 * @param status
	 */
	public abstract void updateVideoSessionInProgressStatus(String sessionId, VideoSessionStatus status);

	/**
	 * Store a video session in the DB memory.
	 * @param sessionInProgress
	 */
	public abstract void storeVideoSessionInProgress(VideoSessionInProgress sessionInProgress);
	
	public abstract void scheduleNextVideoSessionsJob();

	public abstract void publishVideoSessionAlreadyActiveMessage(VideoSessionInProgress videoSession);

	public abstract void removeVideoSessionInProgressByGatewayId(Id gatewayId);

	public abstract CustomerDevice getStreamingCamera(String streamName) throws DeviceNotFoundException;

	public abstract String getStreamIdByDeviceId(Id customerDeviceId);

	public abstract VideoSessionStatus getVideoSessionInProgressStatus(String sessionId);

	/**
	 * Returns the same List<VideoData> type that submitForExecution accepts.
	 */
	public abstract List<VideoData> getVideosDataForExecution();

	public abstract void submitForExecution(List<VideoData> videosData);

	/**
	 * The reason is a LogRecordReason constant, so only predefined reasons can be logged.
	 */
	public abstract void logVideoOperation(Id customerId, Id deviceId,	LogRecordReason reason);


}
