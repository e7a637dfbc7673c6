/*
 * Carries one offer's data as a mutable bean: identifiers, pricing with and without tax,
 * commitment length, stock and prepaid flags, type and status, and lists of services, accessories
 * and compatible products. Callers fill it through setters or through the add methods, which
 * append to the lists the object holds. The services and accessories lists start empty, but the
 * compatible product list stays null until a list is set or addCompatibleProduct creates one.
 * Equality and hashing look only at id, so two offers with the same id match even if every price
 * differs. The id, name, description, highlights and the two nested lists carry localization
 * annotations.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.OfferStatus;
import com.mellano.ch.api.model.enums.OfferType;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.util.ArrayList;
import java.util.List;

@LocalizableEntity
public class Offer extends Descriptable {

    private static final long serialVersionUID = 1L;

    /**
     * Marked as the localization key, and also the only field that equals and hashCode read, so
     * changing it while the offer sits in a HashSet or a HashMap key leaves it in the wrong
     * bucket.
     */
    @LocalizableEntityKey
    private String id;

    @LocalizableField
    private String name;

    private Id pricingPlanId;
    private Id subscriptionTypeId;
    private String reference;
    /**
     * Starts null, unlike the services and accessories lists, so getCompatibleProducts returns
     * null until setCompatibleProducts or addCompatibleProduct has run.
     */
    private List<ProductMetadata> compatibleProducts;

    /**
     * initial fee to pay
     */
    private float initFee;

    /**
     * Set independently of initFee; nothing here derives one amount from the other, so callers
     * must set both.
     */
    private float initFeeExcludingTax;

    /**
     * monthly price to pay
     */
    private float monthlyPrice;

    /**
     * Like initFeeExcludingTax, stored separately from monthlyPrice with no calculation linking
     * the two.
     */
    private float monthlyPriceExcludingTax;

    /**
     * commitment period (duration of the contract)
     */
    private int commitementDuration;

    @LocalizableField
    private String description;

    /**
     * offer service list
     */
    @LocalizableComplexField
    private List<ValueAddedOfferService> services = new ArrayList<ValueAddedOfferService>();

    /**
     * Indicate whether the offer is in stock or not
     */
    private boolean isInStock;

    private boolean isPrepaid;

    /**
     * Starts as an empty list so addAccessory works without a prior set; setAccessories replaces
     * it with the caller's list, and a null passed there makes addAccessory throw
     * NullPointerException.
     */
    @LocalizableComplexField
    private List<OfferAccessory> accessories = new ArrayList<OfferAccessory>();

    private String pricingPlanName;

    private String subscriptionTypeName;

    private OfferType type;

    private OfferStatus status;

    private String domain;

    private int creditAmount;

    @LocalizableField
    private String highlights;

    private boolean recommended;

    /**
     * @return the pricingPlanId
     */
    public Id getPricingPlanId() {
        return pricingPlanId;
    }

    /**
     * @param pricingPlanId
     *            the pricingPlanId to set
     */
    public void setPricingPlanId(final Id pricingPlanId) {
        this.pricingPlanId = pricingPlanId;
    }

    /**
     * @return the subscriptionTypeId
     */
    public Id getSubscriptionTypeId() {
        return subscriptionTypeId;
    }

    /**
     * @param subscriptionTypeId
     *            the subscriptionTypeId to set
     */
    public void setSubscriptionTypeId(final Id subscriptionTypeId) {
        this.subscriptionTypeId = subscriptionTypeId;
    }

    public boolean isPrepaid() {
        return isPrepaid;
    }

    public void setPrepaid(boolean isPrepaid) {
        this.isPrepaid = isPrepaid;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * @return the initFee
     */
    public float getInitFee() {
        return initFee;
    }

    /**
     * @param initFee
     *            the initFee to set
     */
    public void setInitFee(final float initFee) {
        this.initFee = initFee;
    }

    /**
     * @return the monthlyPrice
     */
    public float getMonthlyPrice() {
        return monthlyPrice;
    }

    /**
     * @param monthlyPrice
     *            the monthlyPrice to set
     */
    public void setMonthlyPrice(final float monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    /**
     * @return the commitementDuration
     */
    public int getCommitementDuration() {
        return commitementDuration;
    }

    /**
     * @param commitementDuration
     *            the commitementDuration to set
     */
    public void setCommitementDuration(final int commitementDuration) {
        this.commitementDuration = commitementDuration;
    }

    /**
     * @return the services
     */
    public List<ValueAddedOfferService> getServices() {
        // Returns the live list rather than a copy, so callers that add or remove entries change
        // this offer directly.
        return services;
    }

    /**
     * @param services
     *            the services to set
     */
    public void setServices(final List<ValueAddedOfferService> services) {
        // Stores the given list itself, so later changes the caller makes to it show up here;
        // passing null makes addService throw NullPointerException.
        this.services = services;
    }

    /**
     * @return the accessories
     */
    public List<OfferAccessory> getAccessories() {
        // Returns the live list, so changes made through it alter this offer.
        return accessories;
    }

    /**
     * @param accessories
     *            the accessories to set
     */
    public void setAccessories(final List<OfferAccessory> accessories) {
        this.accessories = accessories;
    }

    /**
     * @return the isInStock
     */
    public boolean isInStock() {
        return isInStock;
    }

    /**
     * @param isInStock
     *            the isInStock to set
     */
    public void setInStock(boolean isInStock) {
        this.isInStock = isInStock;
    }

    public void addAccessory(final OfferAccessory accessory) {
        // Appends with no duplicate check, so adding the same accessory twice lists it twice.
        accessories.add(accessory);
    }

    public void addService(final ValueAddedOfferService service) {
        // Appends with no duplicate check; fails with NullPointerException if setServices was
        // given null.
        services.add(service);
    }

    public void setSubscriptionTypeName(final String subscriptionTypeName) {
        this.subscriptionTypeName = subscriptionTypeName;
    }

    public String getSubscriptionTypeName() {
        return subscriptionTypeName;
    }

    public void setType(final OfferType type) {
        this.type = type;
    }

    public OfferType getType() {
        return type;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(final int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setStatus(final OfferStatus status) {
        this.status = status;
    }

    public OfferStatus getStatus() {
        return status;
    }

    public void setReference(final String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public float getInitFeeExcludingTax() {
        return initFeeExcludingTax;
    }

    public void setInitFeeExcludingTax(final float initFeeExcludingTax) {
        this.initFeeExcludingTax = initFeeExcludingTax;
    }

    public float getMonthlyPriceExcludingTax() {
        return monthlyPriceExcludingTax;
    }

    public void setMonthlyPriceExcludingTax(final float monthlyPriceExcludingTax) {
        this.monthlyPriceExcludingTax = monthlyPriceExcludingTax;
    }

    public String getPricingPlanName() {
        return pricingPlanName;
    }

    public void setPricingPlanName(final String pricingPlanName) {
        this.pricingPlanName = pricingPlanName;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(final String highlights) {
        this.highlights = highlights;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(final boolean recommended) {
        this.recommended = recommended;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(final String domain) {
        this.domain = domain;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals; a null id gives 31 * 1 + 0 = 31, and an
        // id of "A" gives 31 * 1 + 65 = 96.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so an Offer never equals an instance of a
        // subclass even when the ids match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Offer other = (Offer) obj;
        // Two offers whose ids are both null count as equal.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints most fields but leaves out description, highlights and compatibleProducts; the
        // services list appears under the label valueAddedServices, and both lists print through
        // their elements' toString.
        return "Offer [id=" + id + ", name=" + name + ", reference=" + reference + ", initFee=" + initFee
                + ", monthlyPrice=" + monthlyPrice + ", commitementDuration=" + commitementDuration + ", recommended="
                + recommended + ", valueAddedServices=" + services + ", accessories=" + accessories
                + ", pricingPlanName=" + pricingPlanName + ", pricingPlanId=" + pricingPlanId + ", isInStock="
                + isInStock + ", isPrepaid=" + isPrepaid + ", subscriptionTypeName=" + subscriptionTypeName
                + ", subscriptionTypeId=" + subscriptionTypeId + ", type=" + type + ", status=" + status + ", domain="
                + domain + ", creditAmount=" + creditAmount + ", initFeeExcludingTax=" + initFeeExcludingTax
                + ", monthlyPriceExcludingTax=" + monthlyPriceExcludingTax + "]";
    }

    public List<ProductMetadata> getCompatibleProducts() {
        return compatibleProducts;
    }

    public void setCompatibleProducts(final List<ProductMetadata> compatibleProducts) {
        this.compatibleProducts = compatibleProducts;
    }

    public void addCompatibleProduct(final ProductMetadata productMetadata) {
        // Creates the list on first use because the field starts null; later calls append to that
        // same list, or to one passed in through setCompatibleProducts.
        if (compatibleProducts == null) {
            compatibleProducts = new ArrayList<ProductMetadata>();
        }

        compatibleProducts.add(productMetadata);
    }

}
