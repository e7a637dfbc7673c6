/*
 * Summary line for one ordered item: it extends the request item (offer ID and quantity) with a
 * price excluding tax, the resolved offer, a status, a type and subscription type data. Instances
 * are either built empty and filled by setters, or built from an existing request item plus a
 * price and an offer, with the other fields set afterwards. equals and hashCode cover the same
 * fields on top of the parent's, so two items match only when the parent parts and every field
 * here match.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.OrderItemStatus;
import com.mellano.ch.api.model.enums.OrderItemType;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableField;

@LocalizableEntity
public class SummaryOrderItem extends OrderRequestItem {

	private static final long serialVersionUID = 1000048747600091373L;

	private OrderItemStatus status;
	private Id subscriptionTypeId;
	@LocalizableField
	private String subscriptionTypeName;
	private OrderItemType type;
	private float priceExclTax;
	@LocalizableComplexField
	private Offer offer;

    public SummaryOrderItem() {
        super();
    }

    /**
     * Only the offer ID and quantity are taken from item; status, type and the two subscription
     * fields stay null until their setters run.
     */
    public SummaryOrderItem(OrderRequestItem item, float priceExclTax, Offer offer) {
        super(item.getOfferID(),item.getQuantity());
        this.priceExclTax = priceExclTax;
        this.offer = offer;
    }

    public float getPriceExclTax() {
        return priceExclTax;
    }

    public void setPriceExclTax(float priceExclTax) {
        this.priceExclTax = priceExclTax;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

	public String getSubscriptionTypeName() {
		return subscriptionTypeName;
	}

	public void setSubscriptionTypeName(String subscriptionTypeName) {
		this.subscriptionTypeName = subscriptionTypeName;
	}

	public void setStatus(OrderItemStatus status) {
		this.status = status;
	}

	public OrderItemStatus getStatus() {
		return status;
	}

	public OrderItemType getType() {
		return type;
	}

	public void setType(OrderItemType type) {
		this.type = type;
	}

	public Id getSubscriptionTypeId() {
		return subscriptionTypeId;
	}

	public void setSubscriptionTypeId(Id subscriptionTypeId) {
		this.subscriptionTypeId = subscriptionTypeId;
	}
	
	@Override
	public int hashCode() {
		// Each field folds in as result = 31 * result + fieldHash, with 0 for null; for example, a
		// parent hash of 1 and a null offer give 31 after the first step.
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((offer == null) ? 0 : offer.hashCode());
		// floatToIntBits matches the bit-level comparison in equals, so 0.0f and -0.0f hash
		// differently and NaN always hashes the same way.
		result = prime * result + Float.floatToIntBits(priceExclTax);
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime
				* result
				+ ((subscriptionTypeId == null) ? 0 : subscriptionTypeId
						.hashCode());
		result = prime
				* result
				+ ((subscriptionTypeName == null) ? 0
						: subscriptionTypeName.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SummaryOrderItem other = (SummaryOrderItem) obj;
		if (offer == null) {
			if (other.offer != null)
				return false;
		} else if (!offer.equals(other.offer))
			return false;
		if (Float.floatToIntBits(priceExclTax) != Float
				.floatToIntBits(other.priceExclTax))
			return false;
		// Status and type are compared by identity rather than with equals.
		if (status != other.status)
			return false;
		if (subscriptionTypeId == null) {
			if (other.subscriptionTypeId != null)
				return false;
		} else if (!subscriptionTypeId.equals(other.subscriptionTypeId))
			return false;
		if (subscriptionTypeName == null) {
			if (other.subscriptionTypeName != null)
				return false;
		} else if (!subscriptionTypeName.equals(other.subscriptionTypeName))
			return false;
		if (type != other.type)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SummaryOrderItem [priceExclTax=" + priceExclTax + ", offer="
				+ offer + ", subscriptionTypeName=" + subscriptionTypeName
				+ ", subscriptionTypeId=" + subscriptionTypeId + ", status="
				+ status + ", type=" + type + "]";
	}
	
	
}
