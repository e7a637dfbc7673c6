package com.mellano.ch.api;

import com.mellano.ch.api.message.ITechnicalMessage;

/**
 *
 * The ITechnicalMessageBroadcaster defines the behavior of broadcast a message to async channel.
 * message can be broadcast to various channels , communication protocols and transports.
 *
 * @see ITechnicalMessage
 *
 */
public interface ITechnicalMessageBroadcaster {

    /**
     * send notification of given technical message.
     * 
     * @param message
     *            - technical message that contains all notification needed information to perform broad cast.
     * 
     * @see ITechnicalMessage
     * 
     */
    public void broadcastMessage(ITechnicalMessage message);

}
