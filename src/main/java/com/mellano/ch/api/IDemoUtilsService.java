/*
 * Declares demo-setup operations that merge product, logging and naming data and seed a tenant
 * user with optional subscriptions, devices and campaign.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.enums.ProductType;

/**
 * API is responsible for specific demo tasks.
 */
public interface IDemoUtilsService {

    String mergeRegistryProduct(ProductType productTypeName);

    void mergeLogConfiguration();

    void mergeProductNames();

    public String addDemoData(String tenantName, String userName, boolean createSubscriptions, boolean createDevices, boolean addCampaign);
}
