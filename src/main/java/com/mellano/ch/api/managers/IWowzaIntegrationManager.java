package com.mellano.ch.api.managers;

import com.mellano.ch.api.media.prosyst.WowzaResponse;

/**
 * Contract for the Wowza streaming server. It covers publish notifications, playback authorization
 * and live status checks, and each answer is a WowzaResponse.
 */
@SuppressWarnings("unused")
public interface IWowzaIntegrationManager {

	/**
	 * Interface fields are implicitly public static final. The values 0, 1 and 2 select live,
	 * record and VOD, and -1 rejects, so keep the codes distinct when adding one.
	 */
	int STATUS_CODE_LIVE = 0;
	int STATUS_CODE_RECORD = 1;
	int STATUS_CODE_VOD = 2;
	int STATUS_CODE_REJECT = -1;

	/**
	 * receives notification from the streaming server that a live video stream was published
	 * and the related recording file was closed.
	 * @param applicationName - streaming server - related application (always 'live' for now)
	 * @param streamName - the stream ID
	 * @param instanceName - streaming instance (always '_definst_' for now)
	 * @param action
	 * @param clientAddress
	 */
	public WowzaResponse wowzaStreamPublished(String applicationName,
			String streamName, String instanceName, String action,
			String clientAddress);

	/**
	 * Check the stream status and whether it may be accessed/viewed.
	 * In case of live streams and active recording sessions, the stream status is monitored.
	 * @param applicationName - streaming server - related application (always 'live' for now)
	 * @param streamName - the stream ID as kept in the Kharon BE database
	 * @param position - The relative number of seconds from the beginning of the asset to start playing the next asset.
	 * @param duration - The number of seconds to play the next asset
	 * @param clientAddress
	 * @return
	 */
	public abstract WowzaResponse wowzaStreamingAuth(
			String applicationName, String streamName,
			Integer position, Integer duration, String clientAddress);

	/**
	 * Check if the stream is live and may be accessed/viewed.
	 * @param applicationName - streaming server - related application (always 'live' for now)
	 * @param streamName - the stream ID as kept in the Kharon BE database
	 * @param instanceName - streaming instance
	 * @param action
	 * @param clientAddress
	 * @return
	 */
	public abstract WowzaResponse wowzaStreamStatus(
			String applicationName, String streamName,
			String instanceName, String action, String clientAddress);


}
