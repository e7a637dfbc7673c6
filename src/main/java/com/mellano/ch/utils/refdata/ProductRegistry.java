/*
 * Keeps product reference data in memory: metadata keyed by id or type, functionality lists per
 * product and per group, group membership sets, descriptors by name, and a device-class cache per
 * protocol that is filled on demand. addProductMetaData stores a product and then spreads its
 * groups and functionalities into the other maps. Functionality lookups try the product's own list
 * first and then the groups it belongs to. Writers are synchronized, readers are not, and several
 * readers return the live internal collections.
 */
package com.mellano.ch.utils.refdata;

import com.mellano.ch.api.funtionalities.AbstractFunctionality;
import com.mellano.ch.api.funtionalities.DeviceClassMatchInfo;
import com.mellano.ch.api.funtionalities.IFunctionality;
import com.mellano.ch.api.funtionalities.ProsystDeviceClassFunctionality;
import com.mellano.ch.api.funtionalities.ProsystGeneralZigbeeDeviceClassFunctionality;
import com.mellano.ch.api.funtionalities.ProsystGeneralZwaveDeviceClassFunctionality;
import com.mellano.ch.api.model.GeneralDescriptor;
import com.mellano.ch.api.model.ProductMetadata;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductStatus;
import com.mellano.ch.api.model.enums.ProductType;
import com.mellano.ch.api.model.enums.ProtocolName;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@LocalizableEntity
public class ProductRegistry implements IProductRegistry, Serializable {

	private static final long serialVersionUID = 2L;

	/**
	 * Insertion-ordered, so the type fallback in getProductMetaData and getAllProducts see
	 * products in registration order. Keys come from getKey: the id when present, otherwise the
	 * type.
	 */
	@LocalizableComplexField
	private Map<ProductRegistryKey, ProductMetadata> productKeyToMetadata = new LinkedHashMap<ProductRegistryKey, ProductMetadata>();
	/**
	 * Per-product functionality lists in the order added; getFunctionality returns the first
	 * assignable entry, so order decides which of two matching instances wins.
	 */
	@LocalizableComplexField(fieldId = "Functionality")
	private Map<ProductRegistryKey, List<AbstractFunctionality>> device2func = new HashMap<ProductRegistryKey, List<AbstractFunctionality>>();
	/**
	 * Functionalities shared by the products of a group; getFunctionality consults them only after
	 * the product's own list.
	 */
	private Map<ProductGroup, List<IFunctionality>> group2func = new HashMap<ProductGroup, List<IFunctionality>>();
	/**
	 * Group membership sets filled by add. Each set is created on first use, so an absent group
	 * key means the group has no members.
	 */
	private Map<ProductGroup, Set<ProductMetadata>> productGroups = new HashMap<ProductGroup, Set<ProductMetadata>>();
	private Map<String, GeneralDescriptor> allDescriptors = new HashMap<String, GeneralDescriptor>();
	/**
	 * Filled on demand by getSupportedDeviceClassesByProtocol and left null until its first call.
	 */
	private Map<ProtocolName, Set<String>> protocolToDeviceClasses;

	public ProductRegistry() {
	}

	/**
	 * Returns the live map, so changes made through it skip the duplicate check and the group and
	 * functionality bookkeeping done in addProductMetaData.
	 */
	public Map<ProductRegistryKey, ProductMetadata> getProductKeyToMetadata() {
		return productKeyToMetadata;
	}

	/**
	 * Replaces the map wholesale; productGroups and device2func are not rebuilt from the new
	 * contents.
	 */
	public void setProductKeyToMetadata(Map<ProductRegistryKey, ProductMetadata> productKeyToMetadata) {
		this.productKeyToMetadata = productKeyToMetadata;
	}

	public Map<ProductRegistryKey, List<AbstractFunctionality>> getDevice2func() {
		return device2func;
	}

	public void setDevice2func(Map<ProductRegistryKey, List<AbstractFunctionality>> device2func) {
		this.device2func = device2func;
	}

	@Override
	public synchronized void addProductMetaData(ProductMetadata productMetadata) {
		// The key is computed before the null check, but getKey returns null for null metadata, so
		// nothing throws here. A second product with the same id, or the same type when ids are
		// absent, triggers the exception.
		ProductRegistryKey key = getKey(productMetadata);
		// throw exception in case there is no metadata or metadata
		// was previously registered
		if (productMetadata == null || productKeyToMetadata.containsKey(key))
			throw new RuntimeException(
					"Product " + key + " cannot be registered because product with such type already exist");
		productKeyToMetadata.put(key, productMetadata);
		// Groups are indexed before functionalities; both steps also write back onto the metadata
		// object through addProductGroup and addFunctionality.
		addProductGroups(productMetadata);
		addProductFunctionalities(productMetadata);
	}

	private void addProductFunctionalities(ProductMetadata productMetadata) {
		if (productMetadata.getFunctionalities() != null)
			for (IFunctionality nextFunc : productMetadata.getFunctionalities())
				addFunctionality(productMetadata, (AbstractFunctionality) nextFunc);
	}

	private void addProductGroups(ProductMetadata productMetadata) {
		if (productMetadata.getGroups() != null)
			for (ProductGroup pg : productMetadata.getGroups())
				add(pg, productMetadata);
	}

	@Override
	public Map<ProductGroup, List<IFunctionality>> getGroup2func() {
		return group2func;
	}

	/**
	 * Records membership on both sides: the metadata learns its group and the group's set gains
	 * the metadata. Null arguments are ignored, and the set keeps one entry per equal metadata.
	 */
	public synchronized void add(ProductGroup group, ProductMetadata productMetadata) {
		if (group == null || productMetadata == null)
			return;
		if (!productGroups.containsKey(group))
			productGroups.put(group, new HashSet<ProductMetadata>());
		productMetadata.addProductGroup(group);
		productGroups.get(group).add(productMetadata);
	}

	/**
	 * A later descriptor with the same name replaces the earlier one.
	 */
	public void addDescriptor(GeneralDescriptor d) {
		allDescriptors.put(d.getName(), d);
	}

	@Override
	public Map<String, GeneralDescriptor> getAllDescriptors() {
		return allDescriptors;
	}

	@Override
	public Set<ProductMetadata> getAllGroupProducts(ProductGroup group) {
		// Returns the live set, or null rather than an empty set for an unknown group.
		return !productGroups.containsKey(group) ? null : productGroups.get(group);
	}

	@Override
	public Set<ProductMetadata> getAllGroupProductsFilteredByProductTypeProtocols(ProductGroup group, ProductRegistryKey key) {
		Set<ProductMetadata> set;

		// Null when the group has no members or the key is not registered exactly; the type
		// fallback in getProductMetaData is never reached for an unregistered key.
		if(!productGroups.containsKey(group) || !productKeyToMetadata.containsKey(key) ) {
			 set = null;
		}else{
			ProductMetadata boxProductMetadata = getProductMetaData(key);
			Set<ProductMetadata> groupProducts = productGroups.get(group);
			List<ProtocolName> boxProtocols = boxProductMetadata.getProtocols();
			// A box with no protocol list applies no filter and returns the live group set itself,
			// not a copy.
			if (boxProtocols == null) {
				set = groupProducts;
			} else {
				// Otherwise keeps only products that share at least one protocol with the box.
				// Example: for a box with [ZWAVE], product A with [ZWAVE, ZIGBEE] is kept, while B
				// with [ZIGBEE] and C with no list are dropped.
				set = new HashSet<>();
				for (ProductMetadata next : groupProducts) {
					boolean isValid = false;
					List<ProtocolName> protocols = next.getProtocols();
					if (protocols != null) {
						for (ProtocolName protocol : protocols)
							if (boxProtocols.contains(protocol))
								isValid = true;
					}
					if (isValid)
						set.add(next);
				}
			}
		}
		return set;
	}


	@Override
	public List<ProductMetadata> getAllActiveProductsFilteredByProtocol(ProtocolName protocol) {
		List<ProductMetadata> activeProductsByProtocol = new ArrayList<>();
		Collection<ProductMetadata> activeProducts = getAllProductsInStatus(ProductStatus.ACTIVE);
		if (activeProducts != null && !activeProducts.isEmpty()) {
			if (protocol == null) {
				activeProductsByProtocol.addAll(activeProducts);
			} else {
				for (ProductMetadata next : activeProducts) {
					if (next.getProtocols() != null && !next.getProtocols().isEmpty()) {
						if (next.getProtocols().contains(protocol))
							activeProductsByProtocol.add(next);
					}
				}
			}
		}

		return activeProductsByProtocol;
	}

	@Deprecated
	@Override
	public boolean isProductBelongToGroup(ProductGroup group, String name) {
		return productGroups.containsKey(group)
				? findProduct(productGroups.get(group), new ProductRegistryKey(name)) != null : false;
	}

	/**
	 * Linear scan: a product matches if its type equals the key's type or its id equals the key's
	 * id, each test applied only when that key part is non-null. Returns the first match in
	 * hash-set order.
	 */
	private ProductMetadata findProduct(Set<ProductMetadata> set, ProductRegistryKey key) {
		if (set != null) {
			Iterator<ProductMetadata> iter = set.iterator();
			ProductMetadata metadata;
			while (iter.hasNext()) {
				metadata = iter.next();
				if ((key.getProductType() != null && metadata.getType().equals(key.getProductType()))
						|| (key.getProductId() != null && key.getProductId().equals(metadata.getId())))
					return metadata;
			}
		}
		return null;
	}

	@Override
	public synchronized void addGroupFunctionality(ProductGroup group, IFunctionality func) {
		if (group == null || func == null)
			return;
		if (!group2func.containsKey(group))
			group2func.put(group, new ArrayList<IFunctionality>());
		group2func.get(group).add(func);
	}

	@Override
	public synchronized void addFunctionality(ProductMetadata productMetadata, AbstractFunctionality func) {
		if (productMetadata == null || func == null)
			return;
		// Attaches the functionality to the metadata object as well as to device2func under the
		// product's key.
		productMetadata.addFunctionality(func);
		ProductRegistryKey key = getKey(productMetadata);
		if (!device2func.containsKey(key))
			device2func.put(key, new ArrayList<AbstractFunctionality>());
		device2func.get(key).add(func);
	}

	@Override
	public <T extends IFunctionality> T getFunctionality(ProductMetadata productMetadata, Class<T> fClass) {
		if (fClass == null || productMetadata == null)
			return null;
		// Step one checks the product's own functionalities in the order added; the first instance
		// assignable to fClass wins.
		List<AbstractFunctionality> list = device2func.get(getKey(productMetadata));
		if (list != null) {
			for (IFunctionality f : list)
				if (fClass.isAssignableFrom(f.getClass()))
					return fClass.cast(f);
		}
		// Step two checks each group that has shared functionalities and contains the product.
		// HashMap key order is not fixed, so when several groups offer a match, which one is
		// returned is not defined.
		Set<ProductGroup> groups = group2func.keySet();
		for (ProductGroup group : groups) {
			if (isProductBelongToGroup(group, getKey(productMetadata))) {
				T f = getGroupFunctionality(group, fClass);
				if (f != null)
					return f;
			}
		}
		return null;
	}

	/**
	 * Static, so callers can build the same key the maps use. Example: metadata with an id is
	 * keyed by that id even if a type is set; with a null id it is keyed by its type.
	 */
	public static ProductRegistryKey getKey(ProductMetadata productMetadata) {
		if (productMetadata == null)
			return null;
		return productMetadata.getId() != null ? new ProductRegistryKey(productMetadata.getId())
				: new ProductRegistryKey(productMetadata.getType());
	}

	@Override
	public <T extends IFunctionality> T getFunctionalityByProductType(ProductRegistryKey key, Class<T> fClass) {
		// Resolves through getProductMetaData, so a type key can fall back to the first product of
		// that type. An unknown key yields null metadata and a null result.
		ProductMetadata productMetadata = getProductMetaData(key);
		return getFunctionality(productMetadata, fClass);
	}

	@Override
	public <T extends IFunctionality> T getGroupFunctionality(ProductGroup group, Class<T> fClass) {
		// Returns the first entry in the group's list that is an instance of fClass, or null.
		if (fClass == null || group == null)
			return null;
		List<IFunctionality> list = group2func.get(group);
		if (list != null)
			for (IFunctionality f : list)
				if (fClass.isAssignableFrom(f.getClass()))
					return fClass.cast(f);
		return null;
	}

	@Override
	public ProductMetadata getProductMetaData(ProductRegistryKey key) {
		// When the exact key is absent but carries a type, scans in registration order and returns
		// the first product with that type, even one stored under an id key. Otherwise the direct
		// lookup returns the match or null.
		if (!productKeyToMetadata.containsKey(key) && key.getProductType() != null) {
			// fall back to the first registered product of the same type
			Iterator<ProductMetadata> iterator = productKeyToMetadata.values().iterator();
			ProductMetadata metadata;
			while (iterator.hasNext()) {
				metadata = iterator.next();
				if (metadata.getType().equals(key.getProductType()))
					return metadata;
			}
		}
		return productKeyToMetadata.get(key);
	}

	@Override
	public String toString() {
		return "ProductRegistry [productKeyToMetadata=" + productKeyToMetadata + ", device2func=" + device2func
				+ ", productGroups=" + productGroups + "]";
	}

	@Override
	public Collection<ProductMetadata> getAllProducts() {
		// Live view: removing from it deletes from the registry, and later registrations appear in
		// it.
		return productKeyToMetadata.values();
	}

	public Collection<ProductMetadata> getAllProductsInStatus(ProductStatus status) {
		Collection<ProductMetadata> statusedProducts;
		// A null status returns the live view of all products; otherwise the result is a new set
		// of products whose status is exactly that enum constant.
		if (status == null) {
			statusedProducts = getAllProducts();
		} else {
			statusedProducts = new HashSet<>();
			for (ProductMetadata next : productKeyToMetadata.values()) {
				if (next.getStatus() == status)
					statusedProducts.add(next);
			}
		}
		return statusedProducts;
	}

	/**
	 * Returns the types of all products whose child products include the given product. Null input
	 * gives null, and an unlisted product gives an empty set.
	 */
	public Set<String> getParentProducts(String product) {
		Set<String> parentProductTypes;
		if (product == null) {
			parentProductTypes = null;
		} else {
			parentProductTypes = new HashSet<>();
			Collection<ProductMetadata> productsMetadata = getAllProducts();
			Set<String> childs;
			for (ProductMetadata productMetadata : productsMetadata) {
				childs = productMetadata.getChildProducts();
				if (childs != null) {
					if (childs.contains(product))
						parentProductTypes.add(productMetadata.getType());
				}
			}
		}

		return parentProductTypes;
	}

	@Override
	public void removeProductMetadata(ProductType type) {
		// Keys are gathered first and removed afterwards, since removing inside the entry-set loop
		// would throw ConcurrentModificationException. Only productKeyToMetadata is changed;
		// productGroups and device2func keep their entries.
		Set<ProductRegistryKey> keySet = getKeysForProductType(type);
		for (ProductRegistryKey key : keySet)
			productKeyToMetadata.remove(key);
	}

	private Set<ProductRegistryKey> getKeysForProductType(ProductType type) {
		Set<ProductRegistryKey> keySet = new HashSet<ProductRegistryKey>();
		Set<Map.Entry<ProductRegistryKey, ProductMetadata>> entries = productKeyToMetadata.entrySet();
		for (Map.Entry<ProductRegistryKey, ProductMetadata> next : entries) {
			if (next.getValue().getType().equals(type.getType()))
				keySet.add(next.getKey());
		}
		return keySet;
	}

	@Override
	public Set<ProductType> getAllProductTypes() {
		Set<ProductType> productTypesSet = new HashSet<ProductType>();
		Set<Map.Entry<ProductRegistryKey, ProductMetadata>> entries = productKeyToMetadata.entrySet();
		for (Map.Entry<ProductRegistryKey, ProductMetadata> next : entries) {
			// Types are converted through ProductType.getProductType, and products that share a
			// type collapse into one set entry.
			productTypesSet.add(ProductType.getProductType(next.getValue().getType()));
		}
		return productTypesSet;
	}

	public Set<String> getSupportedDeviceClassesByProtocol(ProtocolName protocol) {
		Set<String> set;
		if (protocol == null)
			set = null;
		else {
			if (protocolToDeviceClasses == null)
				protocolToDeviceClasses = new HashMap<>();
			// Computed once per protocol and then reused, so products registered later are not
			// reflected. A null result is cached too, because containsKey is true afterwards.
			if (!protocolToDeviceClasses.containsKey(protocol)) {
				protocolToDeviceClasses.put(protocol, getDeviceClassesByProtocol(protocol));
			}
			set = protocolToDeviceClasses.get(protocol);
		}
		return set;
	}

	/**
	 * Collects device class names from ACTIVE products of the protocol; returns null rather than
	 * an empty set when no such product exists.
	 */
	private Set<String> getDeviceClassesByProtocol(ProtocolName protocol) {
		List<ProductMetadata> products = getAllActiveProductsFilteredByProtocol(protocol);
		Set<String> deviceClasses;
		if (products == null || products.isEmpty())
			deviceClasses = null;
		else {
			deviceClasses = new HashSet<>();
			ProsystDeviceClassFunctionality func;
			List<DeviceClassMatchInfo> dc;
			for (ProductMetadata next : products) {
				// Prefers a product's specific device-class functionality. Only when it is absent
				// do ZWAVE and ZIGBEE products fall back to the general functionality for their
				// protocol, which the assignment shows is a subtype of it.
				func = next.getFunctionality(ProsystDeviceClassFunctionality.class);
				if (func == null) {
					if (protocol == ProtocolName.ZWAVE) {
						func = next.getFunctionality(ProsystGeneralZwaveDeviceClassFunctionality.class);
					} else if (protocol == ProtocolName.ZIGBEE) {
						func = next.getFunctionality(ProsystGeneralZigbeeDeviceClassFunctionality.class);
					}
				}
				if (func != null) {
					// collect the device class names of every matching product
					dc = func.getDeviceClassesMatchInfo();
					for (DeviceClassMatchInfo dcNext : dc)
						deviceClasses.add(dcNext.getDeviceClassName());
				}
			}

		}
		return deviceClasses;
	}

	@Override
	public boolean isProductBelongToGroup(ProductGroup group, ProductRegistryKey key) {
		return productGroups.containsKey(group) ? findProduct(productGroups.get(group), key) != null : false;
	}

	@Override
	public Collection<ProductMetadata> getProductMetaData(String productType) {
		// Exact type match only, collected into a new set; returns an empty set, never null, when
		// nothing matches.
		Collection<ProductMetadata> result = new HashSet<>();
		Collection<ProductMetadata> products = productKeyToMetadata.values();
		for (ProductMetadata next : products) {
			if (next.getType().equals(productType)) {
				result.add(next);

			}
		}
		return result;
	}

}
