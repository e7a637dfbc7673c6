package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.MobilePushException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.MobileToken;
import com.mellano.ch.notification.MobilePushUserID;
import com.mellano.ch.notification.PushMessage;

import java.util.List;
import java.util.Set;

/**
 * Top level API for iOS/Android mobile push to device.
 * 
 */
public interface IMobilePushManager {
    
	/**
	 * Returns the counter from the DB for a specific user
	 * 
	 * @param userId
	 * @return the push message counter
	 * @throws UserNotFoundException
	 * @throws UserSiteNotFoundException
	 */
  public int getPushMessageCounter(MobilePushUserID userId) throws UserNotFoundException, UserSiteNotFoundException;
	
	/**
	 * Re-set the given counter of a specific user id
	 * @param userId the user id
	 * @param counter the new counter value
	 */
	public void resetPushMessageCounter(String userId, int counter);
	
	/**
  * Registers a new mobile device to receive push messages
  * 
  * @param account account connected to that mobile device
  * @return true if succeeded, false otherwise
  */
  public boolean registerForPush(MobilePushUserID account);

  /**
   * Un-register mobile device from receiving push messages
   * 
   * @param pushUserId account connected to that mobile device
   * @return true if succeeded, false otherwise
   */
  public boolean unregisterForPush(MobilePushUserID pushUserId);
    
	/**
	 * Sends push message to mobile device of a user.
	 * This method is used for when the app is running in background and have take care to put the push details to some place that will read them when the app comes up.
	 * 
	 * @param userName
	 * @param title the message title
   * @param category message category
   * @param badge message badge
   * @param soundFileName the message sound 
	 * @param messageData the data to send to the app (in case of iOS - usually JSON string that gets parsed into double
	 * @throws MobilePushException
	 * @throws UserNotFoundException
	 * @throws UserSiteNotFoundException
	 */
	public void sendOfflineMobilePush(String userName, String title, String category,String badge, String soundFileName, String messageData, int counter, Long timestamp) 
	    throws MobilePushException, UserNotFoundException, UserSiteNotFoundException;

  /**
   * Sends push message to mobile device of a user.
   * This method is used for when the app is running in background and have take care to put the push details to some place that will read them when the app comes up.
   * 
   * @param userName
   * @param title the message title
   * @param category message category
   * @param badge message badge
   * @param messageData the data to send to the app (in case of iOS - usually JSON string that gets parsed into double
   * @throws MobilePushException
   * @throws UserNotFoundException
   * @throws UserSiteNotFoundException
   */
  public void sendOfflineMobilePush(String userName, String title, String category,String badge, String messageData, int counter, Long timestamp) 
      throws MobilePushException, UserNotFoundException, UserSiteNotFoundException;

	/**
	 * Sends push message to mobile device of a user.
	 * This method is used only when the app is running in foreground.
	 * 
	 * @param gatewayId
	 * @param category message category
	 * @param messageData the data to send to the app (in case of iOS - usually JSON string that gets parsed into double
	 */
	public void sendOnlineMobilePushByGatewayId(Id gatewayId, String category, String messageData);

	/**
   * Sends push message to mobile device of a user.
   * This method is used only when the app is running in foreground.
   * 
   * @param customerId
   * @param messageData the data to send to the app (in case of iOS - usually JSON string that gets parsed into double
   */
  public void sendOnlineMobilePushByCustomerId(Id customerId, String messageData);
  
	/**
	 * Sends push message to mobile device of a user.
	 * This method is used only when the app is running in background.
	 * 
	 * @param userId
	 * @param messageData the data to send to the app (in case of iOS - usually JSON string that gets parsed into double
	 */
	public void sendOnlineMobilePushByUserId(Id userId, String messageData);
	
	
  /**
   * Retrieves mobile tokens by user ID.
   * 
   * @param userId
   */
  public List<MobileToken> getMobileTokensByUserId(Id userId);
  
  /**
   * Retrieves mobile tokens by user name.
   * 
   * @param userName
   */
  public List<MobileToken> getMobileTokensByUserName(String userName);
  
  /**
   * Retrieves mobile tokens by user names.
   * 
   * @param usernames varargs with usernames.
   */
  public List<MobileToken> getMobileTokensByUserNames(String... usernames);
  
  /**
   * Retrieves mobile tokens by Gateway ID.
   * 
   * @param gatewayId
   */
  public List<MobileToken> getMobileTokensByGatewayId(Id gatewayId);
  
  /**
	 * Retrieves mobile tokens by Site ID related (company/building/home) by the committee related the the main user of the Site.
	 * 
	 * @param siteId
	 */
	public List<MobileToken> getMobileTokensBySiteId(Id siteId);
  
  /**
   * Retrieves push history by user name.
   * Checks if user exists and gets push history by it's user ID.
   * 
   * @param userName user to get push history
   * @param limit 
   */
	public List<PushMessage> getPushHistory(String userName, int limit);
  
  /**
   * Retrieves push history by user name.
   * 
   * @param userName user to get push history
   * @param timestamp 
   */
  public List<PushMessage> getPushHistory(String userName, Long timestamp) throws UserNotFoundException, UserSiteNotFoundException; 
  
  /**
   * 
   * @param siteId
   * @return user names subscribed to the site
   * @throws MobilePushException
   */
  public Set<String> getSubscribedUserNames(Id siteId) throws MobilePushException;

  /**
   * 
   * @param siteId
   * @return user name of the site's subscribed main user
   * @throws MobilePushException
   */
  public String getSubscribedMainUserName(Id siteId) throws MobilePushException;
  
  /**
  *
  * @param siteId
  * @return first and last name of the site's subscribed main user
  * @throws MobilePushException
  */
 public String getSubscribedMainUserFirstLastName(Id siteId) throws MobilePushException;
  
  /**
   * 
   * @param accountId
   * @param reason
   * @throws MobilePushException
   * @throws UserNotFoundException
   * @throws UserSiteNotFoundException
   */
  public void sendBadgeUpdateMobilePush(String accountId, Long reason)
      throws MobilePushException, UserNotFoundException, UserSiteNotFoundException;
  
}
