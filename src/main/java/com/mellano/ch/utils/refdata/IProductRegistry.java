/*
 * Declares the product registry's operations: registering product metadata, attaching
 * functionality objects to single products or to whole product groups, and finding products by
 * key, type string, group, protocol or active status. Functionality lookups take the wanted class
 * and return an instance assignable to it, or null.
 */
package com.mellano.ch.utils.refdata;

import com.mellano.ch.api.funtionalities.AbstractFunctionality;
import com.mellano.ch.api.funtionalities.IFunctionality;
import com.mellano.ch.api.model.GeneralDescriptor;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ProtocolName;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IProductRegistry {

	void addProductMetaData(ProductMetadata productMetadata);

	Map<ProductGroup, List<IFunctionality>> getGroup2func();

	void addGroupFunctionality(ProductGroup group, IFunctionality func);

	void addFunctionality(ProductMetadata productMetadata, AbstractFunctionality func);

	<T extends IFunctionality> T getFunctionality(ProductMetadata productMetadata, Class<T> fClass);

	<T extends IFunctionality> T getFunctionalityByProductType(ProductRegistryKey key, Class<T> fClass);

	<T extends IFunctionality> T getGroupFunctionality(ProductGroup group, Class<T> fClass);

	ProductMetadata getProductMetaData(ProductRegistryKey key);

	Collection<ProductMetadata> getAllProducts();

	void removeProductMetadata(ProductType type);

	Set<ProductType> getAllProductTypes();

	Map<String, GeneralDescriptor> getAllDescriptors();

	/**
	 * Kept alongside the overload that takes a ProductRegistryKey; ProductRegistry builds a key
	 * from the name and runs the same group search.
	 */
	@Deprecated
	boolean isProductBelongToGroup(ProductGroup group, String name);

	Set<ProductMetadata> getAllGroupProducts(ProductGroup group);

	Set<ProductMetadata> getAllGroupProductsFilteredByProductTypeProtocols(ProductGroup group, ProductRegistryKey key);

	Collection<ProductMetadata> getAllActiveProductsFilteredByProtocol(ProtocolName protocol);

	boolean isProductBelongToGroup(ProductGroup group, ProductRegistryKey key);

	/**
	 * Unlike the key-based getProductMetaData, this overload returns every product whose type
	 * string equals the argument.
	 */
	Collection<ProductMetadata> getProductMetaData(String productType);

}
