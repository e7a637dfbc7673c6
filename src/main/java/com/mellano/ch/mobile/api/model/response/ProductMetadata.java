/*
 * Describes one product type for the mobile API: its status, supported protocols, characteristics,
 * child product names, groups, and camera, pairing and unpairing functionality objects. Next to
 * these sit deprecated flat fields for pairing support, pairing type and timeouts, which keep
 * their own defaults and are neither derived from nor synced with the functionality objects. The
 * list getters carry JAXB wrapper and item names, and toString skips each null newer field but
 * always prints the deprecated ones.
 */
package com.mellano.ch.mobile.api.model.response;

import com.mellano.ch.api.funtionalities.CameraFunctionality;
import com.mellano.ch.api.funtionalities.PairingFunctionality;
import com.mellano.ch.api.funtionalities.UnpairingFunctionality;
import com.mellano.ch.api.model.enums.PairingFunctionalityType;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.ProductStatus;
import com.mellano.ch.api.model.enums.ProtocolName;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

public class ProductMetadata implements Serializable {
	
	private static final long serialVersionUID = -7520359642283135722L;
	/**
	 * Plain string rather than an enum; toString leaves it out when null.
	 */
	private String type;
	private ProductStatus status;
	private List<ProtocolName> protocols;
	private List<ProductCharacteristic> characteristics;	
	/**
	 * Child products are held by name only, and are written under childProducts with one name
	 * element per entry.
	 */
	private List<String> childProducts;
	private List<ProductGroup> groups;
	/**
	 * toString prints only this object's id, not the whole object.
	 */
	private CameraFunctionality cameraFunctionality;
	private PairingFunctionality pairingFunctionality;
	private UnpairingFunctionality unpairingFunctionality;
	
	/**
	 * Defaults to false and is independent of unpairingFunctionality; setting one does not touch
	 * the other.
	 */
	@Deprecated
	private boolean hasUnpairingFunctionality = false;
	/**
	 * Defaults to false; nothing here sets it from pairingFunctionality, so callers that still
	 * read it must set it themselves.
	 */
	@Deprecated
	private boolean hasPairingFunctionality = false;
	/**
	 * Null until set, and toString then prints it as null.
	 */
	@Deprecated
	private PairingFunctionalityType pairingFunctionalityType = null;
	/**
	 * Starts at 90 and keeps that value unless setPairingTimeout changes it; toString always
	 * prints it.
	 */
	@Deprecated
	private long pairingTimeout = 90;
	/**
	 * Starts at 30, separate from pairingTimeout and from unpairingFunctionality.
	 */
	@Deprecated
	private long unpairingTimeout = 30;
	
	@Deprecated
	public long getPairingTimeout() {
		return pairingTimeout;
	}

	@Deprecated
	public void setPairingTimeout(long pairingTimeout) {
		this.pairingTimeout = pairingTimeout;
	}
	@Deprecated
	public long getUnpairingTimeout() {
		return unpairingTimeout;
	}
	@Deprecated
	public void setUnpairingTimeout(long unpairingTimeout) {
		this.unpairingTimeout = unpairingTimeout;
	}
	@Deprecated
	public PairingFunctionalityType getPairingFunctionalityType() {
		return pairingFunctionalityType;
	}
	@Deprecated
	public void setPairingFunctionalityType(PairingFunctionalityType pairingFunctionalityType) {
		this.pairingFunctionalityType = pairingFunctionalityType;
	}
	@Deprecated
	public boolean isHasUnpairingFunctionality() {
		return hasUnpairingFunctionality;
	}
	@Deprecated
	public void setHasUnpairingFunctionality(boolean hasUnpairingFunctionality) {
		this.hasUnpairingFunctionality = hasUnpairingFunctionality;
	}
	@Deprecated
	public boolean isHasPairingFunctionality() {
		return hasPairingFunctionality;
	}
	@Deprecated
	public void setHasPairingFunctionality(boolean hasPairingFunctionality) {
		this.hasPairingFunctionality = hasPairingFunctionality;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ProductStatus getStatus() {
		return status;
	}

	public void setStatus(ProductStatus status) {
		this.status = status;
	}

	/**
	 * JAXB writes protocols inside a protocols element, one protocolName element per entry.
	 */
	@XmlElementWrapper(name = "protocols")
	@XmlElements(@XmlElement(name = "protocolName", type = ProtocolName.class))
	public List<ProtocolName> getProtocols() {
		return protocols;
	}

	public void setProtocols(List<ProtocolName> protocols) {
		this.protocols = protocols;
	}
	
	/**
	 * Written as a characteristics wrapper holding one characteristic element per entry.
	 */
	@XmlElementWrapper(name = "characteristics")
	@XmlElements(@XmlElement(name = "characteristic", type = ProductCharacteristic.class))
	public List<ProductCharacteristic> getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(List<ProductCharacteristic> characteristics) {
		this.characteristics = characteristics;
	}

	@XmlElementWrapper(name = "childProducts")
	@XmlElements(@XmlElement(name = "name", type = String.class))
	public List<String> getChildProducts() {
		return childProducts;
	}

	public void setChildProducts(List<String> childProducts) {
		this.childProducts = childProducts;
	}
	
	
	/**
	 * Groups go under a productGroups wrapper with one group element each; the matching setter
	 * sits further down, after the functionality accessors.
	 */
	@XmlElementWrapper(name = "productGroups")
	@XmlElements(@XmlElement(name = "group", type= ProductGroup.class))
	public List<ProductGroup> getGroups() {
		return groups;
	}

	public CameraFunctionality getCameraFunctionality() {
		return cameraFunctionality;
	}
	
	public void setCameraFunctionality(CameraFunctionality cameraFunctionality) {
		this.cameraFunctionality = cameraFunctionality;
	}

	
	public PairingFunctionality getPairingFunctionality() {
		return pairingFunctionality;
	}
	public void setPairingFunctionality(PairingFunctionality pairingFunctionality) {
		this.pairingFunctionality = pairingFunctionality;
	}
	public UnpairingFunctionality getUnpairingFunctionality() {
		return unpairingFunctionality;
	}
	public void setUnpairingFunctionality(UnpairingFunctionality unpairingFunctionality) {
		this.unpairingFunctionality = unpairingFunctionality;
	}
	
	/**
	 * Pairs with getGroups above and stores the list reference as given.
	 */
	public void setGroups(List<ProductGroup> groups) {
		this.groups = groups;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProductMetadata [");
		// Each newer field adds a label, value and trailing comma only when non-null, so absent
		// fields leave no trace. The deprecated fields appended unconditionally at the end supply
		// the text after the last comma.
		if (type != null) {
			builder.append("type=");
			builder.append(type);
			builder.append(", ");
		}
		if (status != null) {
			builder.append("status=");
			builder.append(status);
			builder.append(", ");
		}
		if (protocols != null) {
			builder.append("protocols=");
			builder.append(protocols);
			builder.append(", ");
		}
		if (characteristics != null) {
			builder.append("characteristics=");
			builder.append(characteristics);
			builder.append(", ");
		}
		if (childProducts != null) {
			builder.append("childProducts=");
			builder.append(childProducts);
			builder.append(", ");
		}
		if (groups != null) {
			builder.append("groups=");
			builder.append(groups);
			builder.append(", ");
		}
		// Here getId is called on the camera functionality and only its result is printed, not the
		// whole object.
		if (cameraFunctionality != null) {
			builder.append("cameraFunctionality Id=");
			builder.append(cameraFunctionality.getId());
			builder.append(", ");
		}
		if (pairingFunctionality != null) {
			builder.append("pairingFunctionality=");
			builder.append(pairingFunctionality);
			builder.append(", ");
		}
		if (unpairingFunctionality != null) {
			builder.append("unpairingFunctionality=");
			builder.append(unpairingFunctionality);
			builder.append(", ");
		}
		// These five are primitives or an enum printed without a null check, so a default instance
		// ends with hasUnpairingFunctionality=false, hasPairingFunctionality=false,
		// pairingFunctionalityType=null, pairingTimeout=90, unpairingTimeout=30.
		builder.append("hasUnpairingFunctionality=");
		builder.append(hasUnpairingFunctionality);
		builder.append(", hasPairingFunctionality=");
		builder.append(hasPairingFunctionality);
		builder.append(", pairingFunctionalityType=");
		builder.append(pairingFunctionalityType);
		builder.append(", pairingTimeout=");
		builder.append(pairingTimeout);
		builder.append(", unpairingTimeout=");
		builder.append(unpairingTimeout);
		builder.append("]");
		return builder.toString();
	}
}
