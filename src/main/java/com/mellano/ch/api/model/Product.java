package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntityKey;

import java.io.Serializable;
import java.util.Objects;

/**
 * A product of the catalogue: its id, its type and a description. The id is the key under which
 * the localized texts of the subclasses are found.
 */
public class Product implements Serializable {

	private static final long serialVersionUID = 1L;

	@LocalizableEntityKey
	private Id id;

	private String type;

	private String description;

	public Product() {
	}

	public Product(Id id, String type) {
		this.id = id;
		this.type = type;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, type, description);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Product other = (Product) obj;
		return Objects.equals(id, other.id) && Objects.equals(type, other.type)
				&& Objects.equals(description, other.description);
	}

	@Override
	public String toString() {
		return "Product [id=" + id + ", type=" + type + ", description=" + description + "]";
	}
}
