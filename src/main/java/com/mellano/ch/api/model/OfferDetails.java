/*
 * Holds a reduced, flat view of an offer: id, name, reference id, credit amount, subscription type
 * name and id, initial fee with and without tax, description, status and highlights, all set and
 * read through plain accessors. It shares the localization entity id "Offer" with OfferHeader,
 * using id as its key and name, description and highlights as localized fields. It defines no
 * equals or hashCode, so two instances are equal only when they are the same object.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.OfferStatus;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;

/**
 * Declares the entity id "Offer", the same one OfferHeader declares.
 */
@LocalizableEntity(id="Offer")
public class OfferDetails implements Serializable {

	private static final long serialVersionUID = 1L;

    @LocalizableEntityKey
	private String id;

    @LocalizableField
    private String name;

	private String referenceId;
    private int creditAmount;
	private String subscriptionTypeName;
	/**
	 * A boxed Long, so it stays null when no subscription type is set, while the primitive fields
	 * default to zero.
	 */
	private Long subscriptionTypeId;

	private float initFee;
	/**
	 * Set independently of initFee; nothing here computes one from the other.
	 */
	private float initFeeExcludingTax;

    @LocalizableField
	private String description;

	private OfferStatus status;

    @LocalizableField
    private String highlights;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public float getInitFee() {
		return initFee;
	}

	public void setInitFee(float initFee) {
		this.initFee = initFee;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

    public OfferStatus getStatus() {
        return status;
    }

    public void setStatus(final OfferStatus status) {
        this.status = status;
    }

    public String getSubscriptionTypeName() {
        return subscriptionTypeName;
    }

    public void setSubscriptionTypeName(final String subscriptionTypeName) {
        this.subscriptionTypeName = subscriptionTypeName;
    }

    public void setCreditAmount(final int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public void setInitFeeExcludingTax(final float initFeeExcludingTax) {
        this.initFeeExcludingTax = initFeeExcludingTax;
    }

    public float getInitFeeExcludingTax() {
        return initFeeExcludingTax;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(final String highlights) {
        this.highlights = highlights;
    }

	public Long getSubscriptionTypeId() {
		return subscriptionTypeId;
	}

	public void setSubscriptionTypeId(final Long subscriptionTypeId) {
		this.subscriptionTypeId = subscriptionTypeId;
	}

}
