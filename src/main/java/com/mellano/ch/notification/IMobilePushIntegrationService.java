package com.mellano.ch.notification;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.simple.JSONObject;
import org.slf4j.Logger;

public interface IMobilePushIntegrationService {

	/**
	 * Queues the message to be sent again for this user ID. The event time is given as a GMT-based
	 * long.
	 */
	public void reschedulePushMessage(JSONObject jsonPushMessage, MobilePushUserID mobilePushUserID, PushMessage pushMessage, long GMTTimeOfEvent);
	
    /**
     * Swaps one user ID for another, keeping the same user.
     */
    public void replaceToken(MobilePushUserID oldToken, MobilePushUserID newToken);

	/*
 	* Deletes the given token.
 	*/

	public void deleteToken(MobilePushUserID token);

	/*
	 * Returns the logger associated with this service
	 */
	public Logger getLogger();

	/*
	 * Returns the thread pool associated with this service
	 */
	public ThreadPoolExecutor getThreadPoolExecutor();

}
