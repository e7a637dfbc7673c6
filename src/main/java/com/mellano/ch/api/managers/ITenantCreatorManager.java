/*
 * Declares the steps that fill a tenant, named by a string id, with configuration, log settings,
 * roles, offers, product-group functionalities, pricing plans, back-office users, a support
 * locale, products and subscription types, and that empty a target tenant. Several methods take a
 * referenceData map of string keys to object sets, so related data can travel through them in the
 * same shape. Checked failures are declared only on offer creation and tenant cleaning.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.CHException;
import com.mellano.ch.api.exception.DeleteSubscriberException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.SubscriptionTypeNotFoundException;
import com.mellano.ch.api.funtionalities.IFunctionality;
import com.mellano.ch.api.model.Locale;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.PricingPlan;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.Role;
import com.mellano.ch.api.model.SubscriptionType;
import com.mellano.ch.api.model.User;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ITenantCreatorManager {
	
	/**
	 * Copy tenant configuration
	 * 
	 * @param tenantId
	 * @param tenantConfigurations
	 */
	void copyTenantConfigurations(String tenantId,
			List<Object> tenantConfigurations);
	
	/**
	 * Copy tenant logs configuration
	 * 
	 * @param tenantId
	 * @param tenantLogConfiguration
	 * @param referenceData
	 */
	void addTenantLogConfigurations(String tenantId,
			List<Object> tenantLogConfiguration,
			Map<String, Set<Object>> referenceData);
	
	void addRoles(String tenantId, Set<Role> roles);

	/**
	 * The only add method here that declares checked exceptions, covering missing pricing plans,
	 * unknown subscription types, bad argument values and general CHException.
	 */
	void addOffers(String tenantId, List<Offer> offers,
			Map<String, Set<Object>> referenceData)
					throws MissingPricePlanException,
					SubscriptionTypeNotFoundException,
					IllegalArgumentValueException, CHException;

	/**
	 * The tenant id comes last here, unlike every other method in this interface.
	 */
	void addProductGroupFunctionalities(
			Map<ProductGroup, List<IFunctionality>> functionalities,
			String tenantId);

	void addPricingPlans(String tenantId, List<PricingPlan> pricingPlans,
			Map<String, Set<Object>> referenceData);

	void addBOUsers(String tenantId, Set<User> users);

	/**
	 * The Locale here is the project model type, not java.util.Locale.
	 */
	void addTenantSupportLocale(String tenantId, Locale supportLocale);

	void addProducts(String tenantId,
			Collection<ProductMetadata> products,
			Map<String, Set<Object>> referenceData);

	/**
	 * Clears the tenant given as the target and may fail while deleting subscribers.
	 */
	void cleanTargetTenant(String targetTenantId)
			throws DeleteSubscriberException, CHException;

	void addSubscriptionTypes(String tenantId,
			List<SubscriptionType> subscriptionTypes,
			Map<String, Set<Object>> referenceData);
	
}
