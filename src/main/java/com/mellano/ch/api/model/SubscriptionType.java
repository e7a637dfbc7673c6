/*
 * Serializable definition of a subscription plan: duration, credit amount, allowed credit
 * overflow, monthly fee, prepaid flag, last-credit notification flag and life-cycle status.
 * subscriptionTypeId, name and description carry the localization annotations, and the class
 * implements LifeCycleAware through its status accessors. Equality is by plan terms, not by id.
 * equals compares credits, overflow, description, duration, fee and name. subscriptionTypeId, the
 * two flags and lifeCycleStatus play no part, so two types with different ids but identical terms
 * are equal.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.LifeCycleStatus;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;

@LocalizableEntity
public class SubscriptionType implements Serializable, LifeCycleAware {

    private static final long serialVersionUID = -1028176694621411014L;

    @LocalizableEntityKey
    private long              subscriptionTypeId;

    /**
     * Protected, so subclasses and classes in this package can read and write it without the
     * setter. The same holds for the numeric terms and the description.
     */
    @LocalizableField
    protected String          name;

    protected int             duration;

    protected int             creditsAmount;

    protected int             approvedCreditOverflow;

    protected float           monthlyFee;

    @LocalizableField
    protected String          description;

    private boolean           isPrepaid;

    /**
     * Explicitly false, matching the default that isPrepaid also starts with.
     */
    private boolean           shouldSendNotificationOnLastCredit = false;

    private LifeCycleStatus   lifeCycleStatus;

    public long getSubscriptionTypeId() {
        return subscriptionTypeId;
    }

    public void setSubscriptionTypeId(long subscriptionTypeId) {
        this.subscriptionTypeId = subscriptionTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCreditsAmount() {
        return creditsAmount;
    }

    public void setCreditsAmount(int creditsAmount) {
        this.creditsAmount = creditsAmount;
    }

    public int getApprovedCreditOverflow() {
        return approvedCreditOverflow;
    }

    public void setApprovedCreditOverflow(int approvedCreditOverflow) {
        this.approvedCreditOverflow = approvedCreditOverflow;
    }

    public float getMonthlyFee() {
        return monthlyFee;
    }

    public void setMonthlyFee(float monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * From these accessors, bean tools derive the property names prepaid and
     * shouldSendNotificationOnLastCredit.
     */
    public void setPrepaid(boolean isPrepaid) {
        this.isPrepaid = isPrepaid;
    }

    public boolean isPrepaid() {
        return this.isPrepaid;
    }

    public boolean isShouldSendNotificationOnLastCredit() {
        return this.shouldSendNotificationOnLastCredit;
    }

    public void setShouldSendNotificationOnLastCredit(boolean shouldSendNotificationOnLastCredit) {
        this.shouldSendNotificationOnLastCredit = shouldSendNotificationOnLastCredit;
    }

    @Override
    public LifeCycleStatus getLifeCycleStatus() {
        return lifeCycleStatus;
    }

    @Override
    public void setLifeCycleStatus(LifeCycleStatus lifeCycleStatus) {
        this.lifeCycleStatus = lifeCycleStatus;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, leaving out approvedCreditOverflow,
        // which still keeps equal objects on equal hashes. Example: creditsAmount 10, duration 12,
        // fee 0.0f, and a null name and description give 31+10 = 41, then 1271, 39413, 1221803 and
        // finally 37875893.
        final int prime = 31;
        int result = 1;
        result = prime * result + creditsAmount;
        result = prime * result + ((description == null) ? 0 : description.hashCode());
        result = prime * result + duration;
        // floatToIntBits gives exact bit equality, here and in equals. 0.0f and -0.0f therefore
        // hash and compare as different, while NaN matches NaN.
        result = prime * result + Float.floatToIntBits(monthlyFee);
        result = prime * result + ((name != null) ? name.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // Compares the fields in the order credits, overflow, description, duration, fee, name,
        // and returns false at the first difference. A null description or name matches only null.
        SubscriptionType other = (SubscriptionType) obj;
        if (creditsAmount != other.creditsAmount)
            return false;
        if (approvedCreditOverflow != other.approvedCreditOverflow)
            return false;
        if (description == null) {
            if (other.description != null)
                return false;
        } else if (!description.equals(other.description))
            return false;
        if (duration != other.duration)
            return false;
        if (Float.floatToIntBits(monthlyFee) != Float.floatToIntBits(other.monthlyFee))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Prints every field, including the id, flags and status that equals ignores, so two equal
        // types can print differently.
        return "SubscriptionType [subscriptionTypeId=" + subscriptionTypeId + ", name=" + name + ", duration=" + duration + ", creditsAmount=" + creditsAmount + ", approvedCreditOverflow=" + approvedCreditOverflow + ", monthlyFee=" + monthlyFee + ", description=" + description + ", isPrepaid="
                       + isPrepaid + ", shouldSendNotificationOnLastCredit=" + shouldSendNotificationOnLastCredit + ", lifeCycleStatus=" + lifeCycleStatus + "]";
    }

}
