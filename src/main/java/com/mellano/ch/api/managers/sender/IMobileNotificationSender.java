/*
 * Declares a sender that is handed a mobile push integration service through create and sends one
 * PushMessage, with a JSON object, to a list of push user IDs, returning an int.
 */
package com.mellano.ch.api.managers.sender;

import com.mellano.ch.notification.IMobilePushIntegrationService;
import com.mellano.ch.notification.MobilePushUserID;
import com.mellano.ch.notification.PushMessage;

import java.util.List;

import org.json.simple.JSONObject;

public interface IMobileNotificationSender {
	public void create(IMobilePushIntegrationService pushService);
	public int sendMessages(JSONObject tokenToOpenApp, List<MobilePushUserID> mobilePushUserIds, PushMessage pushMessage);
}
