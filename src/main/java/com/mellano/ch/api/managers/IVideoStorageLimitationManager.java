package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.Id;

/**
 * Sizes are passed as Long, so a null argument is allowed by the type. The threshold check is the
 * warning level, and the maximum check is the limit.
 */
public interface IVideoStorageLimitationManager {

	/**
	 * Checks if current storage size is greater then allowed videos storage size
	 * 
	 * @param currentStorageSizeUsed
	 * @return
	 */
	public boolean isTotalStorageGreaterThanMaximumStorageAllowed(
			Long currentStorageSizeUsed);

	/**
	 * Checks if current storage size is greater then the threshold for warning of storage limitation 
	 * 
	 * @param currentStorageSizeUsed
	 * @return
	 */
	public boolean isTotalStorageGreaterThanThresholdStorage(
			Long currentStorageSizeUsed);
	
	/**
	 * Handles the storage limitation in order to clear videos storage space
	 * 
	 * @param userId
	 * @param sourceCustomerDeviceId
	 */
	public void handleVideoStorageLimitation(Id userId, Id sourceCustomerDeviceId);

}
