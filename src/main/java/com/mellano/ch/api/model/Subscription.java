/*
 * Serializable subscription of one site: its credit balance, subscription type, status, offer, and
 * the purchase, invoice and expiration dates. The subscription type and offer carry the
 * localizable complex field annotation. Only the implicit no-argument constructor exists, so every
 * field starts null, 0 or false until set. equals and hashCode are not overridden, so object
 * identity decides equality.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.SubscriptionStatus;
import com.mellano.ch.utils.localization.LocalizableComplexField;
import com.mellano.ch.utils.localization.LocalizableEntity;

import java.io.Serializable;
import java.util.Date;

@LocalizableEntity
public class Subscription implements Serializable {

    private static final long       serialVersionUID = -3378011916557287984L;

    private Id                      id;

    private Id                      siteId;

    /**
     * A plain int with no bounds check; a new subscription holds 0 credits.
     */
    private int                     credits;

    @LocalizableComplexField
    private SubscriptionType        subscriptionType;

    private SubscriptionStatus      status;

    @LocalizableComplexField
    private Offer                   offer;

    private Date                    lastCreditPurchaseDate;

    /**
     * The accessors are isPrimarySubscription and setPrimarySubscription, so bean tools see the
     * property as primarySubscription.
     */
    private boolean                 isPrimarySubscription;

    private Date                    nextInvoiceDate;

    private Date                    expirationDate;

    public boolean isPrimarySubscription() {
        return isPrimarySubscription;
    }

    public void setPrimarySubscription(boolean isPrimarySubscription) {
        this.isPrimarySubscription = isPrimarySubscription;
    }

    public Date getNextInvoiceDate() {
        return nextInvoiceDate;
    }

    public void setNextInvoiceDate(Date nextInvoiceDate) {
        this.nextInvoiceDate = nextInvoiceDate;
    }

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public Id getSiteId() {
        return siteId;
    }

    public void setSiteId(Id siteId) {
        this.siteId = siteId;
    }

    public int getCredits() {
        return credits;
    }

    /**
     * Replaces the balance outright rather than adding to it.
     */
    public void setCredits(int credits) {
        this.credits = credits;
    }

    public Offer getOffer() {
        return offer;
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(SubscriptionType subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(SubscriptionStatus status) {
        this.status = status;
    }

    /**
     * @return the status
     */
    public SubscriptionStatus getStatus() {
        return status;
    }

    public void setLastCreditPurchaseDate(Date lastCreditPurchaseDate) {
        // Stores the caller's Date object itself, so later changes to it show through the getter;
        // the same holds for the other two dates.
        this.lastCreditPurchaseDate = lastCreditPurchaseDate;
    }

    public Date getLastCreditPurchaseDate() {
        return lastCreditPurchaseDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    @Override
    public String toString() {
        // The siteId value is printed under the label customerId. Every field appears, with null
        // ones shown as "null".
        return "Subscription [id=" + id + ", customerId=" + siteId + ", credits=" + credits + ", subscriptionType=" + subscriptionType + ", status=" + status + ", offer=" + offer + ", lastCreditPurchaseDate=" + lastCreditPurchaseDate + ", isPrimarySubscription=" + isPrimarySubscription
                       + ", nextInvoiceDate=" + nextInvoiceDate + ", expirationDate=" + expirationDate + "]";
    }

}
