/*
 * Records a customer support status together with a numeric id, as a history entry built on
 * AbstractHistoryRecord. Its hashCode, equals and toString first bring in the parent's result and
 * then add the id and the status.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.CustomerSupportStatus;

/**
 * Customer Support History Track.
 */
public class CustomerSupportHistoryTrack extends AbstractHistoryRecord {

    private static final long serialVersionUID = -4973706398455732632L;

    /** History Track id. */
    private long id;
    /** Customer support status. */
    private CustomerSupportStatus status;

    /**
     * Default constructor.
     */
    public CustomerSupportHistoryTrack() {

    }

    /**
     * Parameter constructor.
     * @param id id
     * @param status status
     */
    public CustomerSupportHistoryTrack(long id, CustomerSupportStatus status) {
        // Sets only the two fields of this class. The inherited history fields are left as the
        // parent's no-argument constructor sets them.
        this.id = id;
        this.status = status;
    }

    /**
     * Get Id.
     * @return Id
     */
    public long getId() {
        return id;
    }

    /**
     * Set Id.
     * @param id Id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Get status.
     * @return status
     */
    public CustomerSupportStatus getStatus() {
        return status;
    }

    /**
     * Set status.
     * @param status status
     */
    public void setStatus(CustomerSupportStatus status) {
        this.status = status;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
        // example, id 4294967297 (2^32 + 1) gives 0x100000001 ^ 1 = 0x100000000, which casts to 0.
        result = prime * result + (int) (id ^ (id >>> 32));
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal to this
        // type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CustomerSupportHistoryTrack other = (CustomerSupportHistoryTrack) obj;
        if (id != other.id) {
            return false;
        }
        // The status enum is compared by identity, and two null statuses count as equal.
        if (status != other.status) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "CustomerSupportHistoryTrack [id=" + id + ", status=" + status + ", " + super.toString()
                + "]";
    }
}
