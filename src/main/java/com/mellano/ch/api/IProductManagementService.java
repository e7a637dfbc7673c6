/*
 * Exposes product catalogue administration as a SOAP service. It covers manufacturers, product
 * metadata with stock quantities, accessories, value-added services and a bulk CSV upload of
 * manufacturer products. The binding is document/literal with no parameterStyle, so the JAX-WS
 * wrapped default applies. Most calls take a Context plus an entity or Id. Create calls return the
 * new Id. On create and update of metadata and accessories, quantity is passed beside the entity
 * as a separate int rather than read from it.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.ManufacturerProductsUploadException;
import com.mellano.ch.api.model.Accessory;
import com.mellano.ch.api.model.Context;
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

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Sets serviceName rather than name. The published service is therefore called
 * ProductManagementService, while the port type keeps the JAX-WS default derived from the
 * interface.
 */
@WebService(serviceName = "ProductManagementService")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface IProductManagementService {

	@WebMethod
	Id createManufacturer(
			@WebParam(name = "context") Context context,
			@WebParam(name = "manufacturerProductDetails") ManufacturerProductDetails manufacturerProductDetails);

	@WebMethod
	void updateManufacturer(
			@WebParam(name = "context") Context context,
			@WebParam(name = "manufacturerProductDetails") ManufacturerProductDetails manufacturerProductDetails);

	/**
	 * Reports its outcome as a boolean, as deleteProductMetadata does, instead of through a
	 * declared exception.
	 */
	@WebMethod
	boolean deleteManufacturer(
			@WebParam(name = "context") Context context,
			@WebParam(name = "id") Id id);

	@WebMethod
	ManufacturerProductDetails getManufacturerById(@WebParam(name = "id") Id id);

	@WebMethod
	ManufacturerSearchResult searchManufacturers(
			@WebParam(name = "searchCriteria") ManufacturerSearchCriteria searchCriteria);

	@WebMethod
	boolean isProductMetadataExists(
			@WebParam(name = "context") Context context,
			@WebParam(name = "productType") String productType);

	/**
	 * Only the two create calls, this one and createAccessory, declare
	 * IllegalArgumentValueException. Their update counterparts take the same quantity argument
	 * without it.
	 */
	@WebMethod
	Id createProductMetadata(
			@WebParam(name = "context") Context context,
			@WebParam(name = "product") ProductMetadata product,
			@WebParam(name = "quantity") int quantity) throws IllegalArgumentValueException;

	/**
	 * Returns a boolean, whereas updateAccessory returns void for the same kind of change.
	 */
	@WebMethod
	boolean updateProductMetadata(
			@WebParam(name = "context") Context context,
			@WebParam(name = "productMetadata") ProductMetadata productMetadata,
			@WebParam(name = "quantity") int quantity);

	/**
	 * Addresses metadata by Id here, but by the String productType in isProductMetadataExists,
	 * activateProductMetadata and updateProductMetadataQuantity.
	 */
	@WebMethod
	boolean deleteProductMetadata(
			@WebParam(name = "context") Context context,
			@WebParam(name = "productId") Id productId);

	@WebMethod
	boolean activateProductMetadata(
			@WebParam(name = "context") Context context,
			@WebParam(name = "productType") String productType);

	/**
	 * Looks a product up by three int identifiers instead of an Id, and takes no Context.
	 */
	@WebMethod
	ManufacturerProductDetails getZwaveManufacturerProduct(
			@WebParam(name = "manufacturerId") int manufacturerId,
			@WebParam(name = "productTypeId") int productTypeId,
			@WebParam(name = "productId") int productId);

	/**
	 * Changes only the stock count for a product type, without resending the metadata.
	 */
	@WebMethod
	void updateProductMetadataQuantity(
			@WebParam(name = "context") Context context,
			@WebParam(name = "productType") String productType,
			@WebParam(name = "quantity") int quantity);

	/**
	 * Returns the count as a primitive int for an Id, with no Context.
	 */
	@WebMethod
	int getQuantityInStock(@WebParam(name = "id") Id id);

	@WebMethod
	Id createAccessory(
			@WebParam(name = "context") Context context,
			@WebParam(name = "accessory") Accessory accessory,
			@WebParam(name = "quantity") int quantity) throws IllegalArgumentValueException;

	@WebMethod
	void updateAccessory(
			@WebParam(name = "context") Context context,
			@WebParam(name = "accessory") Accessory accessory,
			@WebParam(name = "quantity") int quantity);

	@WebMethod
	Accessory getAccessory(
			@WebParam(name = "context") Context context,
			@WebParam(name = "id") Id id);

	/**
	 * Filters accessories by a ProductStatus. getAllAccessoriesByGroup narrows further by a list
	 * of ProductGroup values.
	 */
	@WebMethod
	List<Accessory> getAllAccessories(
			@WebParam(name = "context") Context context,
			@WebParam(name = "productStatus") ProductStatus productStatus);

	@WebMethod
	List<Accessory> getAllAccessoriesByGroup(
			Context context, ProductStatus productStatus, List<ProductGroup> productGroups);

	/**
	 * Only searchCriteria is named. The Context part gets the JAX-WS default name.
	 */
	@WebMethod
	AccessorySearchResult searchAccessories(
			Context context,
			@WebParam(name = "searchCriteria") AccessorySearchCriteria searchCriteria);

	/**
	 * Receives the CSV as a raw byte array, which a document/literal SOAP binding carries as
	 * base64Binary. ManufacturerProductsUploadException is the only declared failure.
	 */
	@WebMethod
	ManufacturerProductUploadResult uploadManufacturerProductsCSV(@WebParam(name = "csvData") byte[] csvData)
			throws ManufacturerProductsUploadException;

	@WebMethod(operationName = "getAllOfferServices")
	List<ValueAddedOfferService> getAllServices(@WebParam(name = "context") Context context, Id offerId);

	/**
	 * Published under its own name and returns ValueAddedService, not the ValueAddedOfferService
	 * of the offer-scoped overload.
	 */
	@WebMethod
	List<ValueAddedService> getAllServices(@WebParam(name = "context") Context context);

	@WebMethod
	ValueAddedService getService(
			@WebParam(name = "context") Context context,
			@WebParam(name = "id") Id id);
}
