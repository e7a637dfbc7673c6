package com.mellano.ch.api.managers;

/**
 * Top level API for mobile push checks
 * 
 */
public interface IMobilePushCheckManager {
    
	/**
	 * Checks the Online message sending mechanism
	 * 
	 * @param userName name of user to check
	 */
	public void checkOnlineMessagingMechanism(String userName);
	
	/**
	 * Checks the Offline message sending mechanism
	 * 
	 * @param testMessage test message to send
	 * @param title message title
	 * @param category message category
	 * @param badge message badge
	 * @param soundFileName message sound name   
	 */
	public void checkOfflineMessagingMechanism(String testMessage, String title, String category, String badge, String soundFileName, int counter);

	/**
	 * Checks the Scheduling mechanism
	 * 
	 * @param testMessage test message to send
	 * @param title message title
	 * @param category message category
	 * @param badge message badge
	 * @param soundFileName message sound name
	 */
	public void checkSchedulingMechanism(String testMessage, String title, String category, String badge, String soundFileName, int counter);
}
