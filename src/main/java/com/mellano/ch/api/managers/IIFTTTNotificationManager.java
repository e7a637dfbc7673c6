package com.mellano.ch.api.managers;

import java.util.List;
import java.util.Map;

/**
 * Manager class that provides services for sending push messages to IFTTT.
 *
 * 
 */

public interface IIFTTTNotificationManager {
   
  /**
   * This method will send a notification event to IFTTT based on a supplied input.
   * 
   * @param customerIdentifiers    input sets of customerId (userId = customerId+1).
   * @param userNameIdentifiers     user name emails.
   * @param eventInfo              business information hash map.
   */
  public void sendNotification(List<Long> customerIdentifiers,List<String> userNameIdentifiers, Map<String, String> eventInfo);
  
}
