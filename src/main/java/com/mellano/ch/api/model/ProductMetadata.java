/*
 * Describes a product type: an id, type, name, status, protocols, groups, child product names,
 * descriptors and functionalities, plus a string attribute map. Typed characteristics live in that
 * map as strings and are turned to and from their type by each ProductCharacteristic's convert.
 * Groups, child products and functionalities start null and are created on first add. clone()
 * builds a fresh ACTIVE copy that records the source id, and buildDeviceProduct turns the metadata
 * into a DeviceProduct with functionalities keyed by class name.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.funtionalities.AbstractFunctionality;
import com.mellano.ch.api.funtionalities.IFunctionality;
import com.mellano.ch.api.model.enums.ProductCharacteristic;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductStatus;
import com.mellano.ch.api.model.enums.ProtocolName;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@LocalizableEntity(id = "Product")
public class ProductMetadata implements Serializable, Cloneable {
	private static final long serialVersionUID = 7476751415427157420L;

	/**
	 * Key for localization lookups; it is null after the no-argument constructor until setId is
	 * called.
	 */
	@LocalizableEntityKey
	private Id id;

	private String type;

	private List<ProtocolName> protocols;

	@LocalizableField
	private String name;

	/**
	 * Backs every characteristic call; keys are characteristic names and values are strings, so
	 * typed reads and writes both pass through convert.
	 */
	private Map<String, String> attributes;

	private Set<String> childProducts;

	@LocalizableComplexField(fieldId = "Functionality")
	private Set<AbstractFunctionality> functionalities;

	private Set<ProductGroup> groups;

	@LocalizableComplexField(fieldId = "Product")
	private List<Descriptor> descriptors;

	private ProductStatus status;

	// ID of the product this instance was cloned from (set by clone())
	private Id originalProductId;

	/**
	 * Sets status NEW, an empty descriptor list and IsNew=false; id, type, name, protocols,
	 * groups, child products and functionalities stay null.
	 */
	public ProductMetadata() {
		descriptors = new ArrayList<Descriptor>();
		status = ProductStatus.NEW;
		initAttributes();
	}

	/**
	 * The name starts as the type, so getName is never null when type is given.
	 */
	public ProductMetadata(Id id, String type, ProductStatus status,  List<ProtocolName> protocols) {
		this.id = id;
		this.type = type;
		this.protocols = protocols;
		descriptors = new ArrayList<Descriptor>();
		this.status = status;
		this.name = type;
		
		initAttributes();
	}

	/**
	 * Replaces the whole map, so it is only safe before any attributes are added; both
	 * constructors call it first.
	 */
	private void initAttributes() {
		attributes = new HashMap<String, String>();
		addCharacteristic(ProductCharacteristic.IsNew,false);
	}

	/**
	 * A missing DeviceMatchingOrder characteristic gives 0 rather than null.
	 */
	public int getDeviceMatchingOrder(){
		Integer deviceMatchingOrder = getCharacteristic(ProductCharacteristic.DeviceMatchingOrder);
		return deviceMatchingOrder == null ? 0 : deviceMatchingOrder;
	}
	
	public ProductStatus getStatus() {
		return status;
	}

	public void setStatus(ProductStatus status) {
		this.status = status;
	}
	
	/**
	 * Looks up the characteristic's name and converts the stored string to T; a missing key gives
	 * null without calling convert.
	 */
	public <T> T getCharacteristic(ProductCharacteristic<T> name) {
		T value = null;
		String attributeVal = attributes.get(name.getCharacteristicName());
		if(attributeVal != null){
			value = name.convert(attributeVal);
		}
		return value;
	}

	/**
	 * Stores the value as the string produced by the characteristic's convert, overwriting any
	 * earlier value under the same name.
	 */
	public <T> void addCharacteristic(ProductCharacteristic<T> name, T value) {
			addCharacteristic(name.getCharacteristicName(), name.convert(value));
	}

	public String getCharacteristic(String name) {
		return attributes.get(name);
	}

	public String removeCharacteristic(String name) {
		return attributes.remove(name);
	}
	
	public void addCharacteristic(String name, String value) {
		attributes.put(name, value);
	}

	/**
	 * Returns the map's key view, so removing a key from it also removes that attribute from this
	 * product.
	 */
	public Set<String> getProductCharacteristics(){
		return attributes.keySet();
	}

	public boolean isCharacteristicExists(String chracteristicName){
		return attributes.containsKey(chracteristicName);
	}
	
	public Set<String> getChildProducts() {
		return childProducts;
	}

	public void setChildProducts(Set<String> childProducts) {
		this.childProducts = childProducts;
	}

	/**
	 * Creates the set on first use; adding a name already present changes nothing.
	 */
	public void addChildProduct(String productMetadata) {
		if (childProducts == null) {
			childProducts = new HashSet<String>();
		}
		childProducts.add(productMetadata);
	}

	public Set<AbstractFunctionality> getFunctionalities() {
		return functionalities;
	}

	public void setFunctionalities(Set<AbstractFunctionality> functionalities) {
		this.functionalities = functionalities;
	}

	public void addFunctionality(AbstractFunctionality func) {
		if (functionalities == null) {
			functionalities = new HashSet<AbstractFunctionality>();
		}
		functionalities.add(func);
	}

	/**
	 * Matches only the exact runtime class, so a subclass of funcClass is not returned; if none
	 * matches or the set is null the result is null.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IFunctionality> T getFunctionality(Class<T> funcClass) {
		if (functionalities != null) {
			for (IFunctionality next : functionalities) {
				if (next != null && next.getClass().equals(funcClass)) {
					return funcClass.cast(next);
				}
			}
		}

		return null;
	}

	public Set<ProductGroup> getGroups() {
		return groups;
	}

	public void setGroups(Set<ProductGroup> groups) {
		this.groups = groups;
	}

	public void addProductGroup(ProductGroup group) {
		if (groups == null) {
			groups = new HashSet<ProductGroup>();
		}
		groups.add(group);
	}
	
	public void addDescriptor(String name, String description) {
		descriptors.add(new Descriptor(name, description));
	}
	
	public void addDescriptor(Descriptor descriptor) {
		descriptors.add(descriptor);
	}
	
	public List<Descriptor> getDescriptors() {
		return descriptors;
	}

	public void setDescriptors(List<Descriptor> descriptors) {
		this.descriptors = descriptors;
	}

	public Id getId() {
		return id;
	}

	public void setId(Id id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<ProtocolName> getProtocols() {
		return protocols;
	}

	public void setProtocols(List<ProtocolName> protocols) {
		this.protocols = protocols;
	}

	/**
	 * Passes this instance's type, protocols, attributes and groups to the new object.
	 */
	public DeviceProduct buildDeviceProduct() {
		DeviceProduct dp = new DeviceProduct();
		dp.setType(type);
		dp.setProtocols(protocols);
		dp.setAttributes(attributes);
		dp.setGroups(groups);

		if (functionalities != null) {
			// Keyed by the functionality's class name, so two functionalities of the same class
			// leave only the one iterated last; if functionalities is null the DeviceProduct gets
			// no map at all.
			Map<String, IFunctionality> funcsMap = new HashMap<>();
			for (IFunctionality f : functionalities) {
				funcsMap.put(f.getClass().getName(), f);
			}
			dp.setFunctionalities(funcsMap);
		}
		
		return dp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * checks if this product belongs to a vertical product group
	 */
	public boolean isBelongToVertical() {
		// A null group set counts as not vertical; the first vertical group found ends the scan.
		if (groups != null) {
			for (ProductGroup group : groups) {
				if (group.isVertical()) {
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public ProductMetadata clone() {
		// Built through the no-argument constructor, so it starts with IsNew=false and a null id
		// and name; neither id nor name is copied from the source.
		ProductMetadata cloned = new ProductMetadata();

		cloned.setType(this.type);
		// The copy is always ACTIVE whatever the source's status, and it keeps the source id as
		// its original product id.
		cloned.setStatus(ProductStatus.ACTIVE);
		cloned.setOriginalProductId(this.getId());

		if (this.attributes != null) {
			for (Map.Entry<String, String> nextAttr : this.attributes.entrySet()) {
				// Copying every attribute overwrites the IsNew entry the constructor put in, so
				// the copy ends with the source's value if the source has that key.
				cloned.addCharacteristic(nextAttr.getKey(), nextAttr.getValue());
			}
		}

		if (this.groups != null) {
			for (ProductGroup nextGroup : this.groups) {
				cloned.addProductGroup(nextGroup);
			}
		}

		if (this.descriptors != null) {
			for (Descriptor nextDesc : this.descriptors) {
				// Descriptors are rebuilt from their original name and description instead of
				// reusing the source objects.
				cloned.addDescriptor(nextDesc.getOriginalName(), nextDesc.getDescription());
			}
		}

		if (this.childProducts != null) {
			for (String nextChild : this.childProducts) {
				cloned.addChildProduct(nextChild);
			}
		}

		if (this.functionalities != null) {
			for (AbstractFunctionality nextFunc : this.functionalities) {
				// Each functionality is cloned and cast back, so the copy holds its own
				// functionality objects rather than the source's.
				cloned.addFunctionality((AbstractFunctionality) nextFunc.clone());
			}
		}

		if (this.protocols != null) {
			// A new list of the same protocol values, so adding to or removing from the copy's
			// list leaves the source list unchanged.
			cloned.setProtocols(new ArrayList<>(this.protocols));
		}

		return cloned;
	}

	private void setOriginalProductId(Id id) {
		this.originalProductId = id;
	}

	public Id getOriginalProductId() {
		return this.originalProductId;
	}

	@Override
	public String toString() {
		return "ProductMetadata [id=" + id + ", type=" + type + ", name=" + name + ", status=" + status
				+ ", protocols=" + protocols + ", attributes=" + attributes +
				", childProducts=" + childProducts + ", functionalities=" + functionalities + ", groups=" + groups +
				", descriptors=" + descriptors + "]";
	}
}
