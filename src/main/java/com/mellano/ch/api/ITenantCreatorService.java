/*
 * Declares operations that populate a tenant from supplied data, copy configuration between
 * tenants, and clear a target tenant. It adds and reads back BO users, roles, products, pricing
 * plans, subscription types, offers and locales. Tenants are named by String, and most methods
 * declare MissingMandatoryParameterException. The interface holds no shared state.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.CHException;
import com.mellano.ch.api.exception.DeleteSubscriberException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MissingPricePlanException;
import com.mellano.ch.api.exception.SubscriptionTypeNotFoundException;
import com.mellano.ch.api.model.Locale;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.PricingPlan;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.Role;
import com.mellano.ch.api.model.SubscriptionType;
import com.mellano.ch.api.model.User;
import com.mellano.ch.api.search.SubscriptionTypeSearchResult;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface ITenantCreatorService {

    /**
     * Overloaded with addBOUsers(String, String), which takes a vertical name instead of an
     * explicit user set and declares no checked exceptions.
     */
    void addBOUsers(final String tenant, final Set<User> users) throws MissingMandatoryParameterException;

    void addProductGroupFunctionalities(String verticalName, String tenantId);

    void addTenantLogConfigurations(String verticalName, String tenantId) throws MissingMandatoryParameterException;

    /**
     * Returns a boolean outcome and can also fail through DeleteSubscriberException and the
     * general CHException.
     */
    boolean cleanTargetTenant(String tenantName) throws MissingMandatoryParameterException, DeleteSubscriberException, CHException;

    void addRoles(final String tenant, final Set<Role> rolesList) throws MissingMandatoryParameterException;

    void addProducts(final String tenant, final List<ProductMetadata> products) throws MissingMandatoryParameterException;

    List<Role> getAllRoles(String tenant) throws MissingMandatoryParameterException;

    Collection<ProductMetadata> getAllActiveProducts(String tenantId) throws MissingMandatoryParameterException;

    void addPricingPlans(final String tenant, final List<PricingPlan> pricingPlans) throws MissingMandatoryParameterException;

    List<PricingPlan> getAllPricingPlans(final String tenant) throws MissingMandatoryParameterException;

    void addSubscriptionTypes(final String tenant, final List<SubscriptionType> subscriptionTypes) throws MissingMandatoryParameterException;

    SubscriptionTypeSearchResult getAllSubscriptionTypes(final String tenant) throws MissingMandatoryParameterException;

    /**
     * Declares MissingPricePlanException and SubscriptionTypeNotFoundException. Offers therefore
     * refer to pricing plans and subscription types that are looked up during the add.
     */
    void addOffers(final String targetTenantName, final List<Offer> offers) throws MissingMandatoryParameterException, MissingPricePlanException, SubscriptionTypeNotFoundException,
            IllegalArgumentValueException, CHException;

    List<Locale> getLocaleList(final String tenant) throws MissingMandatoryParameterException;

    List<Offer> getAllOffers(final String tenant) throws MissingMandatoryParameterException;

    void addTenantSupportLocale(String targetTenantName, Locale localeObj) throws MissingMandatoryParameterException;

    /**
     * Takes source and target tenant ids and declares no checked exceptions.
     */
    void copyTenantConfigurations(String sourceTenantId, String targetTenantId);

    void addBOUsers(String verticalName, String tenant);
}
