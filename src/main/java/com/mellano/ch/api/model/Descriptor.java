package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;

/**
 * A named description of a product. The name it was created with is kept as the original name,
 * its key; the description is localized.
 */
@LocalizableEntity
public class Descriptor implements Serializable {
	private static final long serialVersionUID = 1L;

	@LocalizableEntityKey
	private String originalName;

	@LocalizableField
	private String description;

	public Descriptor(String name, String description) {
		this.originalName = name;
		this.description = description;
	}

	public String getOriginalName() {
		return originalName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
