/*
 * Lists offers by kind (primary by product group, subscription, extension, addon and accessory)
 * and holds a shopping cart that can be read, saved or cleared. Several lists are narrowed by a
 * List of Ids. The interface extends Serializable, so implementations must be serializable.
 */
package com.mellano.ch.api;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Offer;
import com.mellano.ch.api.model.enums.ProductGroup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.springframework.ui.ModelMap;

public interface IShoppingWizardController extends Serializable {

	void clearShoppingCart();

	/**
	 * Takes the cart as a HashMap of String keys to Object values and returns a Spring ModelMap.
	 */
	ModelMap saveShoppingCart(HashMap<String, Object> shoppingCartMap);

	List<Offer> getAddons(List<Id> ids);

	List<Offer> getShoppingCart();

	List<Offer> getPrimaryOffers(ProductGroup productGroup);

	List<Offer> getSubscriptionsOffers();

	List<Offer> getExtensionOffers(List<Id> ids);

	List<Offer> getAccessories(List<Id> ids);

	/**
	 * Returns VAT as a float.
	 */
	float getVAT();
}
