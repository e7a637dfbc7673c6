/*
 * Manages mobile push for users. It registers and unregisters a MobilePushUserID, names the users
 * subscribed under a subscriber, reads and resets badge counts, returns push history, and looks up
 * mobile tokens by user id, customer, gateway or user name.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.MobilePushException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.MobileToken;
import com.mellano.ch.notification.MobilePushUserID;
import com.mellano.ch.notification.PushMessage;

import java.util.List;
import java.util.Set;

public interface IMobilePushService {

    /**
     * Register and unregister return booleans and declare no exception, unlike the subscriber and
     * badge queries, which declare MobilePushException.
     */
    boolean registerForPush(MobilePushUserID userId);

    boolean unregisterForPush(MobilePushUserID userId);

    Set<String> getSubscribedUserNames(Id subscriberId) throws MobilePushException;

    String getSubscribedMainUserName(Id subscriberId) throws MobilePushException;

    String getSubscribedMainUserFirstLastName(Id subscriberId) throws MobilePushException;

    int getBadge(String userName) throws MobilePushException;

    void resetPushMessageCounter(String userName, int badgeCount) throws MobilePushException;

    List<PushMessage> getPushHistory(String userName, int count);

    List<MobileToken> getMobileTokensByUserId(Id userId);

    List<MobileToken> getMobileTokensByCustomerId(Id customerId);

    List<MobileToken> getMobileTokensByGatewayId(Id gatewayId);
    
    List<MobileToken> getMobileTokensByUserName(String userName);

}
