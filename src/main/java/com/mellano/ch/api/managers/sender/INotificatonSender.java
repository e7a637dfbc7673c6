/*
 * Declares a sender that reports whether it runs synchronously and delivers one event notification
 * to one target.
 */
package com.mellano.ch.api.managers.sender;

import com.mellano.ch.api.model.EventNotificationTarget;

public interface INotificatonSender {
	public boolean isSynchronous();
	void deliverNotification(long eventId, long notificationId, EventNotificationTarget target) throws Exception;
}
