package com.mellano.ch.mobile.api.model.response;

import java.io.Serializable;

/**
 * One characteristic of a product as carried in ProductMetadata: the name of a
 * com.mellano.ch.api.model.enums.ProductCharacteristic and its value as text.
 */
public class ProductCharacteristic implements Serializable {

	private static final long serialVersionUID = 1L;

	private String characteristicName;
	private String value;

	public ProductCharacteristic(String characteristicName, String value) {
		this.characteristicName = characteristicName;
		this.value = value;
	}

	public String getCharacteristicName() {
		return characteristicName;
	}

	public String getValue() {
		return value;
	}
}
