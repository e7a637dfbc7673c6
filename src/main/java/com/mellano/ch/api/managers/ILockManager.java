package com.mellano.ch.api.managers;

/**
 *  Top level API for HA lock
 * 
 */ 
 public interface ILockManager {   
    
	/**
	 * Activate the lock. If someone else already activated it (with different owner)
	 *  throws runTime exception.	
	 * @param lockKey The key to the lock we want to activate
  	**/
	public void lock(String lockKey);
	
	/**
	 * Activate the lock. If someone else already activated it (with different owner)
	 *  throws runTime exception.	
	 * @param lockKey The key to the lock we want to activate
	 * @param otherOwnerToBlockPrimitve If someone else already activated the lock, 
	 * 			this parameter means that this other owner will not be able to lock this Id  
  	**/
	public void lock(String lockKey, String otherOwnerToBlockPrimitve);
	
	/**
	 * unlock the lock, only if the system have this lock.  
	 * @param lockKey The key to the lock
  	**/
	public void unlock(String lockKey);
	
	/**
	 * unlock the lock, only if the locker are now made locks.
	 * @param lockKey The key to the lock
	 * @param otherOwnerToBlockPrimitve In case of someone else have this lock, 
	 * 			up we are using it insecurity matter, and that it's important for both parties
	 * 			that it be ok, than this will validated that we not try to use other user's lock. 
	 * (In performance this is recommended)  
  	**/
	public void unlock(String lockKey, String otherOwnerToBlockPrimitve);	

}
