package com.mellano.ch.api.managers;

import com.mellano.ch.api.events.NotificationEvent;

/**
 * Top level API for notification messaging handling.
 * 
 */
public interface INotificationEventHandlingManager {

	/**
	 * The method receive notification events.
	 * 
	 * @param event of notification.
	 */
	public void handleMessage(NotificationEvent event);

}
