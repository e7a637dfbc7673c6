/*
 * A Product subtype that holds an accessory's catalog attributes: weight, status, EAN,
 * manufacturer, supported protocols and parent ids. The getters and setters store references as
 * given. isActive and getDisplayName derive their results from the stored fields.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.ProductStatus;
import com.mellano.ch.api.model.enums.ProtocolName;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;
import java.util.List;

/**
 * LocalizableEntity ties this class to the "Product" id, and displayName is marked as its "name"
 * field for the localization utilities.
 */
@LocalizableEntity(id="Product")
public class Accessory extends Product implements Serializable {

	private static final long serialVersionUID = -1343950955367461177L;
	
	@LocalizableField(fieldId="name")
	private String displayName;
	
	private List<Id> parentIds;
	
	private float weight;

	private ProductStatus status;

	//EAN is the EUROPEAN ARTICLE NUMBER code
	private String ean;

	private String manufacturer;

	private List<ProtocolName> protocols;

	public Accessory() {		
	}

	public Accessory(Id id, String name) {
		super(id, name);
	}

	public float getWeight() {
		return weight;
	}

	
	public void setWeight(float weight) {
		this.weight = weight;
	}
	
	public void setEan(String ean) {
		this.ean = ean;
	}
	
	public String getEan() {
		return ean;
	}

	public List<Id> getParentIds() {
		return parentIds;
	}

	public void setParentIds(List<Id> parentIds) {
		this.parentIds = parentIds;
	}

	public ProductStatus getStatus() {
		return status;
	}

	public void setStatus(ProductStatus status) {
		this.status = status;
	}

	/**
	 * Returns false when status is null, and for any status other than ACTIVE.
	 */
	public boolean isActive() {
		return status == ProductStatus.ACTIVE;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public List<ProtocolName> getProtocols() {
		return protocols;
	}

	public void setProtocols(List<ProtocolName> protocols) {
		this.protocols = protocols;
	}
	
	/**
	 * Falls back to getType(), inherited from Product, only when no display name was set; an empty
	 * string is kept and returned as is.
	 */
	public String getDisplayName() {
		return displayName!=null? displayName : getType();
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * displayName is not printed here; the inherited fields come from super.toString() at the end.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Accessory [").append("parentIds=").
				append(parentIds).append(", weight=").
				append(weight).append(", status=").
				append(status).append(", ean=").
				append(ean).append(", manufacturer=").
				append(manufacturer).append(", protocols=").
				append(protocols).append(", ").append(super.toString()).  
				append("]");
		return builder.toString();
	}

}
