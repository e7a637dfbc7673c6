/*
 * Declares one operation: reposting a NotificationEvent, with no return value.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.events.NotificationEvent;

public interface IEventManager {

    void repostEvent(NotificationEvent event);

}
