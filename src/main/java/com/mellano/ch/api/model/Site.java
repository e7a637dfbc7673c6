/*
 * Serializable site record holding an Id, a reference, a full and an abbreviated label, a last
 * update date and a chargeable flag. Every constructor, the copy constructor included, sets
 * isChargeable to TRUE, and the other fields start null unless passed in. Equality and hashing
 * cover all six fields, so two sites with the same id but a different label or date are not equal.
 * Every hashed field is mutable, so changing a site while it is held in a HashSet or as a HashMap
 * key leaves it unreachable there.
 */
package com.mellano.ch.api.model;

import java.io.Serializable;
import java.util.Date;

public class Site implements Serializable {

    private static final long serialVersionUID = 1L;

    private Id                siteId;

    private String            siteReference;

    private String            siteLabel;

    private String            abbrLabel;

    private Date              lastUpdateDate;

    /**
     * Boxed so it can be set to null through setIsChargeable; equals, hashCode and toString each
     * handle that null case.
     */
    private Boolean           isChargeable;

    public Site() {
        isChargeable = Boolean.TRUE;
    }

    public Site(Id siteId, String siteReference, String siteLabel, String abbrLabel, Date lastUpdateDate) {
        this.siteId = siteId;
        this.siteReference = siteReference;
        this.siteLabel = siteLabel;
        this.abbrLabel = abbrLabel;
        this.lastUpdateDate = lastUpdateDate;
        isChargeable = Boolean.TRUE;
    }

    /**
     * Only siteReference is set; the id, both labels and the date stay null.
     */
    public Site(String siteReference) {
        this.siteReference = siteReference;
        isChargeable = Boolean.TRUE;
    }

    /**
     * Reads each field through the source's getters, so a null source throws NullPointerException.
     * The Date is the same instance the source holds, so mutating it through either site changes
     * both. isChargeable is not taken from the source: a copy of a site with FALSE holds TRUE, and
     * the two then compare unequal.
     */
    public Site(Site site) {
        this.siteId = site.getSiteId();
        this.siteReference = site.getSiteReference();
        this.siteLabel = site.getSiteLabel();
        this.abbrLabel = site.getAbbrLabel();
        this.lastUpdateDate = site.getLastUpdateDate();
        isChargeable = Boolean.TRUE;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public Boolean getIsChargeable() {
        return isChargeable;
    }

    public void setIsChargeable(Boolean isChargeable) {
        this.isChargeable = isChargeable;
    }

    public Id getSiteId() {
        return siteId;
    }

    public void setSiteId(Id siteId) {
        this.siteId = siteId;
    }

    public String getSiteReference() {
        return siteReference;
    }

    public void setSiteReference(String siteReference) {
        this.siteReference = siteReference;
    }

    public String getSiteLabel() {
        return siteLabel;
    }

    public void setSiteLabel(String siteLabel) {
        this.siteLabel = siteLabel;
    }

    public String getAbbrLabel() {
        return abbrLabel;
    }

    public void setAbbrLabel(String abbrLabel) {
        this.abbrLabel = abbrLabel;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain over all six fields, with null counting as 0. It
        // matches equals field for field, so equal sites always hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((abbrLabel == null) ? 0 : abbrLabel.hashCode());
        result = prime * result + ((isChargeable == null) ? 0 : isChargeable.hashCode());
        result = prime * result + ((lastUpdateDate == null) ? 0 : lastUpdateDate.hashCode());
        result = prime * result + ((siteId == null) ? 0 : siteId.hashCode());
        result = prime * result + ((siteLabel == null) ? 0 : siteLabel.hashCode());
        result = prime * result + ((siteReference != null) ? siteReference.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Each field follows the same rule: two nulls match, one null against a value does not,
        // and otherwise the field's own equals decides.
        Site other = (Site) obj;
        if (abbrLabel == null) {
            if (other.abbrLabel != null) {
                return false;
            }
        } else if (!abbrLabel.equals(other.abbrLabel)) {
            return false;
        }
        if (isChargeable == null) {
            if (other.isChargeable != null) {
                return false;
            }
        } else if (!isChargeable.equals(other.isChargeable)) {
            return false;
        }
        if (lastUpdateDate == null) {
            if (other.lastUpdateDate != null) {
                return false;
            }
        } else if (!lastUpdateDate.equals(other.lastUpdateDate)) {
            return false;
        }
        if (siteId == null) {
            if (other.siteId != null) {
                return false;
            }
        } else if (!siteId.equals(other.siteId)) {
            return false;
        }
        if (siteLabel == null) {
            if (other.siteLabel != null) {
                return false;
            }
        } else if (!siteLabel.equals(other.siteLabel)) {
            return false;
        }
        if (siteReference == null) {
            if (other.siteReference != null) {
                return false;
            }
        } else if (!siteReference.equals(other.siteReference)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only non-null fields are printed, each followed by a comma and space except
        // isChargeable, which comes last. A site built from reference "R1" prints "Site
        // [siteReference=R1, isChargeable=true]".
        StringBuilder builder = new StringBuilder();
        builder.append("Site [");
        if (siteId != null) {
            builder.append("siteId=");
            builder.append(siteId);
            builder.append(", ");
        }
        if (siteReference != null) {
            builder.append("siteReference=");
            builder.append(siteReference);
            builder.append(", ");
        }
        if (siteLabel != null) {
            builder.append("siteLabel=");
            builder.append(siteLabel);
            builder.append(", ");
        }
        if (abbrLabel != null) {
            builder.append("abbrLabel=");
            builder.append(abbrLabel);
            builder.append(", ");
        }
        if (lastUpdateDate != null) {
            builder.append("lastUpdateDate=");
            builder.append(lastUpdateDate);
            builder.append(", ");
        }
        if (isChargeable != null) {
            builder.append("isChargeable=");
            builder.append(isChargeable);
        }
        builder.append("]");
        return builder.toString();
    }

}
