/*
 * Declares the product catalogue contract. It covers stock levels, accessories, product metadata,
 * general descriptors, manufacturer records and their CSV upload, accessory search, value-added
 * services and the functionalities attached to each ProductGroup. Create methods take a starting
 * quantity, while update methods take a quantityDelta. Several update, delete and activate calls
 * report their outcome as a boolean.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.ManufacturerProductsUploadException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.funtionalities.IFunctionality;
import com.mellano.ch.api.model.Accessory;
import com.mellano.ch.api.model.Context;
import com.mellano.ch.api.model.GeneralDescriptor;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ManufacturerProductDetails;
import com.mellano.ch.api.model.ManufacturerProductUploadResult;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.ValueAddedOfferService;
import com.mellano.ch.api.model.ValueAddedService;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductStatus;
import com.mellano.ch.api.search.AccessorySearchCriteria;
import com.mellano.ch.api.search.AccessorySearchResult;
import com.mellano.ch.api.search.ManufacturerSearchCriteria;
import com.mellano.ch.api.search.ManufacturerSearchResult;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IProductManager {

	int getQuantityInStock(Id productId);

	List<Accessory> getAllAccessories(ProductStatus status);

	List<Accessory> getAllAccessories(ProductStatus status, List<ProductGroup> vendorCodes);

	Accessory getAccessory(Id accessoryId);

	/**
	 * Takes quantityDelta rather than a new total, as do updateProductMetadata and
	 * updateProductMetadataQuantity; createAccessory takes a starting quantity instead.
	 */
	void updateAccessory(Accessory accessory, int quantityDelta);

	Id createAccessory(Accessory accessory, int quantity) throws IllegalArgumentValueException;

	Set<ProductMetadata> getAllProductsMetadata();

	Id createNewProductMetadata(ProductMetadata productMetadata, int quantity) throws MissingMandatoryParameterException;

	boolean updateProductMetadata(ProductMetadata productMetadata, int quantityDelta);

	/**
	 * deleteProductMetadata takes an Id, while activateProductMetadata and
	 * updateProductMetadataQuantity take a String id.
	 */
	boolean deleteProductMetadata(Id productId);

	boolean activateProductMetadata(String productId);

	void updateProductMetadataQuantity(String productId, int quantityDelta);

	Set<ProductMetadata> getProductsMetadata(List<Id> actionIdList);

	void insertDescriptor(GeneralDescriptor descriptor);

	List<ValueAddedService> getAllServices();

	boolean isProductMetadataExists(String productMetadataName);

	ManufacturerProductDetails getManufacturerById(Id id);

	/**
	 * Looks up one manufacturer product by three int keys; the next method takes the same three
	 * keys and returns a List of String instead.
	 */
	ManufacturerProductDetails getZwaveManufacturerProduct(int manufacturerId, int productTypeId, int productId);
	
	List<String> getZwaveManufacturerProductTypes(int manufacturerId, int productTypeId, int productId);

	ManufacturerSearchResult searchManufacturers(ManufacturerSearchCriteria searchCriteria);

	Id createManufacturer(ManufacturerProductDetails manufacturer);

	void updateManufacturer(ManufacturerProductDetails manufacturer);

	boolean deleteManufacturer(Id id);

	/**
	 * Accepts raw bytes and returns a ManufacturerProductUploadResult, or reports a failed upload
	 * through ManufacturerProductsUploadException.
	 */
	ManufacturerProductUploadResult uploadManufacturerProductsCSV(byte[] xml) throws ManufacturerProductsUploadException;

	AccessorySearchResult searchAccessories(Context context, AccessorySearchCriteria criteria);

	/**
	 * getService is overloaded on a subscription and service Id pair or on a service Id alone;
	 * getAllServices is overloaded on no argument, a primary offer Id, or a Long product id.
	 */
	ValueAddedOfferService getService(Id subscriptionId, Id serviceId);

	ValueAddedService getService(Id serviceId);

	List<ValueAddedOfferService> getAllServices(Id primaryOfferId);

	List<ValueAddedOfferService> getAllServices(Long productId);

	/**
	 * Pairs with getAllProductGroupFunctionalities, which returns a map from each ProductGroup to
	 * its functionality list.
	 */
	void createProductGroupFunctionalities(ProductGroup productGroup, List<IFunctionality> functionalityList);

	Map<ProductGroup, List<IFunctionality>> getAllProductGroupFunctionalities();
}
