/*
 * Pairs an offer's identifier with its name as a small serializable value, built either empty and
 * filled by setters or in one step through the two-argument constructor.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;

@LocalizableEntity(id="Offer")
public class OfferHeader implements Serializable {

	private static final long serialVersionUID = 1L;

    @LocalizableEntityKey
	private Id offerId;

    /**
     * Tagged with field id "name", so offerName is tied to the localized field called name even
     * though the Java field has a different name.
     */
    @LocalizableField(fieldId="name")
	private String offerName;

	public OfferHeader() {

	}

	public OfferHeader(Id offerId, String offerName) {
		this.offerId = offerId;
		this.offerName = offerName;
	}

	/**
	 * @return the offerId
	 */
	public Id getOfferId() {
		return offerId;
	}

	/**
	 * @param offerId
	 *            the offerId to set
	 */
	public void setOfferId(Id offerId) {
		this.offerId = offerId;
	}

	/**
	 * @return the offerName
	 */
	public String getOfferName() {
		return offerName;
	}

	/**
	 * @param offerName
	 *            the offerName to set
	 */
	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

}
