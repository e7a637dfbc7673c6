/*
 * Declares a contract for delivering a notification to a list of targets and for recording each
 * result, and adds a static helper that packs a delivery outcome into a NotificationEvent. The
 * helper takes the same chainId, traceId and status values as processNotificationResult.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.events.NotificationEvent;
import com.mellano.ch.api.model.EventNotificationTarget;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.enums.EventNotificationTargetStatus;

import java.util.List;

public interface INotificationSenderManager {

	/**
	 * Declares plain Exception, so every caller must catch or rethrow it.
	 */
	void deliverNotification(Id id, List<EventNotificationTarget> target) throws Exception;


	public static final String CONFIRMATION_EVENT_ID = "AlertDeliveryConfirmation";


	public static final String MESSAGE_KEY = "message";


	public static final String SENDER_KEY = "sender";


	public static final String TARGET_KEY = "target";


	public static final String NOTIFICATION_CHAIN_ID_KEY = "chainId";


	public static final String NOTIFICATION_TRACE_ID_KEY = "notificationTraceId";


	public static final String NOTIFICATION_DELIVERY_STATUS_KEY = "deliveryStatus";


	public static final String IVR_ID_KEY = "ivrId";

	
	public static class DeliveryConfirmationFormat {
		/**
		 * Builds a new event on each call. The event id and type are both the confirmation
		 * constant, and the timestamp is the wall-clock time in milliseconds at creation. The ids
		 * are stored as decimal strings, so chainId 42 becomes "42". deliveryStatus must be
		 * non-null because name() is called on it.
		 */
		public static NotificationEvent asNotificationEvent(long chainId, long traceId, EventNotificationTargetStatus deliveryStatus) {
			NotificationEvent event = new NotificationEvent();
			event.setEventId(CONFIRMATION_EVENT_ID);
			event.setType(CONFIRMATION_EVENT_ID);
			event.setTimestamp(System.currentTimeMillis());
			event.addAttribute(NOTIFICATION_CHAIN_ID_KEY, Long.toString(chainId));
			event.addAttribute(NOTIFICATION_TRACE_ID_KEY, Long.toString(traceId));
			event.addAttribute(NOTIFICATION_DELIVERY_STATUS_KEY, deliveryStatus.name());
			return event;
		}
	}
    
    
	void processNotificationResult(long chainId, long notificationTraceId, EventNotificationTargetStatus status);


	void setNotificationExternalId(long chainId, long notificationTraceId, String notificationExtId);


	void updateNotificationStatus(String action, EventNotificationTargetStatus status);
}
