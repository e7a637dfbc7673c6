package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.PublishedObjectModificationException;
import com.mellano.ch.api.exception.SubscriptionTypeAreadyExistsException;
import com.mellano.ch.api.exception.SubscriptionTypeNotFoundException;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.SubscriptionType;
import com.mellano.ch.api.search.SubscriptionTypeSearchCriteria;
import com.mellano.ch.api.search.SubscriptionTypeSearchResult;

/**
 * Subscription types are addressed by name everywhere except getSubscriptionTypeById. That method
 * takes a boxed Long and, unlike getSubscriptionType, declares no not-found exception. Modify and
 * delete can both be refused with PublishedObjectModificationException.
 */
public interface ISubscriptionTypeManager {

	/**
	 * Create new subscription type
	 * 
	 * @param subscriptionType
	 * @throws SubscriptionTypeAreadyExistsException
	 */
	void addSubscriptionType(SubscriptionType subscriptionType)
			throws SubscriptionTypeAreadyExistsException;
	
	/**
	 * Modify exists subscription type parameters
	 * 
	 * @param subscriptionType
	 * @throws SubscriptionTypeNotFoundException 
	 * @throws PublishedObjectModificationException 
	 */
	void setSubscriptionType(SubscriptionType subscriptionType)
			throws SubscriptionTypeNotFoundException,
			PublishedObjectModificationException;
	
	/**
	 * 
	 * @param subscriptionTypeName
	 * @return SubscriptionType by name
	 * @throws SubscriptionTypeNotFoundException
	 */
	SubscriptionType getSubscriptionType(String subscriptionTypeName)
			throws SubscriptionTypeNotFoundException;
	
	/**
	 * 
	 * @param id
	 * @return SubscriptionType by ID
	 */
	SubscriptionType getSubscriptionTypeById(Long id);

	/**
	 * 
	 * @return Subscription list
	 */
	SubscriptionTypeSearchResult getAllSubscriptionTypes();
	
	/**
	 * 
	 * @param subscriptionTypeName
	 * @throws SubscriptionTypeNotFoundException 
	 * @throws PublishedObjectModificationException 
	 */
	void deleteSubscriptionType(String subscriptionTypeName)
			throws SubscriptionTypeNotFoundException,
			PublishedObjectModificationException;
	
	/**
	 * 
	 * @param subscriptionTypeName
	 * @return checks the subscription type is exist
	 */
	boolean isSubscriptionTypeExists(String subscriptionTypeName);
	

	/**
	 * Takes a Context besides the filter; getAllSubscriptionTypes takes neither.
	 */
	SubscriptionTypeSearchResult searchSubscriptionTypes(Context context, SubscriptionTypeSearchCriteria filter);

}
