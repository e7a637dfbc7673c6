/*
 * Holds one customer's account details on top of the fields inherited from CustomerBaseInfo:
 * creation and activation dates, gateway and main-user status, a site reference, subscription
 * offers, used storage and when the threshold and max-capacity notifications were sent. Apart from
 * the username accessors, which read and write the inherited user name, the getters and setters
 * only store and return values. hashCode, equals and toString each first bring in the parent's
 * result and then add these nine fields. That keeps equal objects producing equal hashes as long
 * as the parent's methods agree with each other.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.GatewayStatus;
import com.mellano.ch.api.model.enums.UserStatus;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * This class contains the details of the customer information.
 */
public class CustomerInformationDetails extends CustomerBaseInfo {

    private static final long serialVersionUID = 2984904074479119994L;

    /** Date information for the creation date. */
    private Date creationDate;

    /**
     * Has no setter-side default, so it stays null until setActivationDate is called.
     */
    private Date activationDate;

    /**
     * Starts as PENDING rather than null, so a new object reports this status and toString prints
     * it without any setter call.
     */
    private GatewayStatus gatewayStatus = GatewayStatus.PENDING;

    /** site reference of customer */
    private String siteReference;

    /** List of subscription offers. */
    private List<SubscriptionOffer> subscriptions;

    private UserStatus mainUserStatus;

    /** The used storage by the customer. */
    private Long usedStorage;

    /** Time when threshold notification was sent. */
    private Date sentThresholdNotificationDate;

    /** Time when max capacity notification was sent. */
    private Date sentMaxCapacityNotificationDate;

    public UserStatus getMainUserStatus() {
        return mainUserStatus;
    }

    public void setMainUserStatus(UserStatus mainUserStatus) {
        this.mainUserStatus = mainUserStatus;
    }

    public String getSiteReference() {
        return siteReference;
    }

    public void setSiteReference(String siteReference) {
        this.siteReference = siteReference;
    }

    /**
     * Reads and writes the inherited user name under a second spelling. Both spellings refer to
     * the same stored value.
     */
    public String getUsername() {
        return super.getUserName();
    }

    public void setUsername(String username) {
        super.setUserName(username);
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setSubscriptions(List<SubscriptionOffer> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<SubscriptionOffer> getSubscriptions() {
        return subscriptions;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }

    public GatewayStatus getGatewayStatus() {
        return gatewayStatus;
    }

    public void setGatewayStatus(GatewayStatus gatewayStatus) {
        this.gatewayStatus = gatewayStatus;
    }

    public Long getUsedStorage() {
        return usedStorage;
    }

    public void setUsedStorage(Long usedStorage) {
        this.usedStorage = usedStorage;
    }

    public Date getSentThresholdNotificationDate() {
        return sentThresholdNotificationDate;
    }

    public void setSentThresholdNotificationDate(Date sentThresholdNotificationDate) {
        this.sentThresholdNotificationDate = sentThresholdNotificationDate;
    }

    public Date getSentMaxCapacityNotificationDate() {
        return sentMaxCapacityNotificationDate;
    }

    public void setSentMaxCapacityNotificationDate(Date sentMaxCapacityNotificationDate) {
        this.sentMaxCapacityNotificationDate = sentMaxCapacityNotificationDate;
    }

    /**
     * Starts from the parent's hash and folds in each field with multiplier 31. A null field adds
     * 0. The nine fields folded in are exactly the nine that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((activationDate == null) ? 0 : activationDate.hashCode());
        result = prime * result + ((creationDate == null) ? 0 : creationDate.hashCode());
        result = prime * result + ((gatewayStatus == null) ? 0 : gatewayStatus.hashCode());
        result = prime * result + ((mainUserStatus == null) ? 0 : mainUserStatus.hashCode());
        result = prime * result + ((siteReference == null) ? 0 : siteReference.hashCode());
        result = prime * result + ((subscriptions == null) ? 0 : subscriptions.hashCode());
        result = prime * result + ((usedStorage == null) ? 0 : usedStorage.hashCode());
        result = prime * result + ((sentThresholdNotificationDate == null) ? 0 : sentThresholdNotificationDate.hashCode());
        // The test is written the other way round from the lines above, but the result is the
        // same: the hash when non-null, 0 when null.
        result = prime * result + ((sentMaxCapacityNotificationDate != null)? sentMaxCapacityNotificationDate.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Parent fields are compared first, so a difference there ends the check before any field
        // here is read.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same runtime class, so an instance of a subclass is never equal to an
        // instance of this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CustomerInformationDetails other = (CustomerInformationDetails)obj;
        if (activationDate == null) {
            if (other.activationDate != null) {
                return false;
            }
        }
        else if (!activationDate.equals(other.activationDate)) {
            return false;
        }
        if (creationDate == null) {
            if (other.creationDate != null) {
                return false;
            }
        }
        else if (!creationDate.equals(other.creationDate)) {
            return false;
        }
        if (siteReference == null) {
            if (other.siteReference != null) {
                return false;
            }
        }
        else if (!siteReference.equals(other.siteReference)) {
            return false;
        }
        // Enum constants are compared by identity. Each else-if below runs only when the check
        // before it passed, so every field is still compared in turn.
        if (gatewayStatus != other.gatewayStatus) {
            return false;
        }
        else if (!Objects.equals(usedStorage, other.usedStorage)) {
            return false;
        }
        else if (!Objects.equals(sentThresholdNotificationDate, other.sentThresholdNotificationDate)) {
            return false;
        }
        else if (!Objects.equals(sentMaxCapacityNotificationDate, other.sentMaxCapacityNotificationDate)) {
            return false;
        }
        if (mainUserStatus != other.mainUserStatus) {
            return false;
        }
        if (subscriptions == null) {
            if (other.subscriptions != null) {
                return false;
            }
        }
        else if (!subscriptions.equals(other.subscriptions)) {
            return false;
        }
        return true;
    }

    /**
     * Leaves out null fields entirely. Each field that is printed ends with ", ", and the parent's
     * text goes last. For example, with only creationDate and the default gatewayStatus set, the
     * output is "CustomerInformationDetails [creationDate=..., gatewayStatus=PENDING, " followed
     * by the parent's text and "]".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CustomerInformationDetails [");
        if (creationDate != null) {
            builder.append("creationDate=");
            builder.append(creationDate);
            builder.append(", ");
        }
        if (activationDate != null) {
            builder.append("activationDate=");
            builder.append(activationDate);
            builder.append(", ");
        }
        if (mainUserStatus != null) {
            builder.append("mainUserStatus=");
            builder.append(mainUserStatus);
            builder.append(", ");
        }
        if (siteReference != null) {
            builder.append("siteReference=");
            builder.append(siteReference);
            builder.append(", ");
        }
        if (gatewayStatus != null) {
            builder.append("gatewayStatus=");
            builder.append(gatewayStatus);
            builder.append(", ");
        }
        if (subscriptions != null) {
            builder.append("subscriptions=");
            builder.append(subscriptions);
            builder.append(", ");
        }
        if (usedStorage != null) {
            builder.append("usedStorage=");
            builder.append(usedStorage);
            builder.append(", ");
        }
        if (sentThresholdNotificationDate != null) {
            builder.append("sentThresholdNotificationDate=");
            builder.append(sentThresholdNotificationDate);
            builder.append(", ");
        }
        if (sentMaxCapacityNotificationDate != null) {
            builder.append("sentMaxCapacityNotificationDate=");
            builder.append(sentMaxCapacityNotificationDate);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

}
