/*
 * Arming state of one partition, layered on BasePartition: an arming mode, a timestamp, ready,
 * latchkey, instant, reset and active flags, and a background picture name. The constructors
 * either copy another ArmingPartition in full or take a BasePartition, or an id, name and display
 * name, together with a mode and timestamp; those constructors leave the flags at their defaults.
 * equals, hashCode and toString each extend the BasePartition versions with these fields, so two
 * partitions match only when the base data and every flag agree.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.GatewayArmingMode;

import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;

public class ArmingPartition extends BasePartition {
    private static final long serialVersionUID = 1L;

    /**
     * New partitions start with OFF unless a constructor sets another mode; constructors that take
     * a mode store it even when it is null.
     */
    private GatewayArmingMode armingMode = GatewayArmingMode.OFF;
    /**
     * Defaults to true and is left out of JAXB XML binding, so a partition read from XML keeps
     * this default.
     */
    @XmlTransient
    private boolean isActive = true;
    private boolean isLatchkey = false;
    private boolean isInstant = false;
    private boolean isReady = false;
    private boolean needEngReset = false;
    private Date timestamp;
    private String backgroundPictureName;

    public ArmingPartition() {}

    /**
     * Base data comes from BasePartition's copy constructor, then every field of this class is
     * copied; the Date is shared by reference.
     */
    public ArmingPartition(ArmingPartition aPartition) {
        super(aPartition);
        this.armingMode = aPartition.armingMode;
        this.timestamp = aPartition.timestamp;
        this.isActive = aPartition.isActive;
        this.backgroundPictureName = aPartition.backgroundPictureName;
        this.isLatchkey = aPartition.isLatchkey;
        this.isInstant = aPartition.isInstant;
        this.isReady = aPartition.isReady;
        this.needEngReset = aPartition.needEngReset;
    }

    /**
     * Only the mode and timestamp are set here; isActive stays true, the other flags stay false
     * and the picture name stays null.
     */
    public ArmingPartition(BasePartition aPartition, GatewayArmingMode armingMode, Date timestamp) {
        super(aPartition);
        this.armingMode = armingMode;
        this.timestamp = timestamp;
    }
    
    public ArmingPartition(Id id, String name, String displayName, GatewayArmingMode armingMode, Date timestamp) {
        super(id, name, displayName);
        this.armingMode = armingMode;
        this.timestamp = timestamp;
    }

    // partition without id, name and display name
    public ArmingPartition(GatewayArmingMode mode, Date aTimestamp) { 
        // All three base values are null, so setActive ignores every later call on such a
        // partition.
        super(null, null, null);
        this.armingMode = mode;
        this.timestamp = aTimestamp;
    }

    public GatewayArmingMode getArmingMode() {
        return armingMode;
    }

    public void setArmingMode(GatewayArmingMode armingMode) {
        this.armingMode = armingMode;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
    
    @XmlTransient
    public boolean isActive() {
        return isActive;
    }

    /**
     * Changes the flag only when the partition name is non-null and not "1". For example,
     * setActive(false) on partition "1" leaves isActive unchanged, which is true for any partition
     * built by the non-copy constructors.
     */
    public void setActive(boolean active) {
        if (this.getPartitionName() != null && !this.getPartitionName().equals("1")) {
            isActive = active;
        }
    }

    public String getBackgroundPictureName() {
        return backgroundPictureName;
    }

    public void setBackgroundPictureName(String backgroundPictureName) {
        this.backgroundPictureName = backgroundPictureName;
    }

    public boolean isLatchkey() {
        return isLatchkey;
    }

    public void setLatchkey(boolean isLatchkey) {
        this.isLatchkey = isLatchkey;
    }

    public boolean isInstant() {
        return isInstant;
    }

    public void setInstant(boolean isInstant) {
        this.isInstant = isInstant;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    public boolean isNeedEngReset() {
        return needEngReset;
    }

    public void setNeedEngReset(boolean needEngReset) {
        this.needEngReset = needEngReset;
    }

    /**
     * Starts from the BasePartition hash and folds in each field with multiplier 31, mapping
     * booleans to 1231 and 1237 as Boolean.hashCode does; it covers the same fields that equals
     * compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((armingMode == null) ? 0 : armingMode.hashCode());
        result = prime * result + ((backgroundPictureName == null) ? 0 : backgroundPictureName.hashCode());
        result = prime * result + (isActive ? 1231 : 1237);
        result = prime * result + (isInstant ? 1231 : 1237);
        result = prime * result + (isLatchkey ? 1231 : 1237);
        result = prime * result + (isReady ? 1231 : 1237);
        // Same mapping as the lines above, written inverted: false gives 1237 and true gives 1231.
        result = prime * result + (!needEngReset ? 1237 : 1231);        
        result = prime * result + ((timestamp != null) ? timestamp.hashCode() : 0);
        return result;
    }

    /**
     * super.equals runs first and settles the base fields. The getClass test then rejects
     * subclasses and plain BasePartition instances. After that each field of this class must
     * match, and a null picture name or timestamp matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ArmingPartition other = (ArmingPartition) obj;
        if (armingMode != other.armingMode) {
            return false;
        }
        if (backgroundPictureName == null) {
            if (other.backgroundPictureName != null) {
                return false;
            }
        } else if (!backgroundPictureName.equals(other.backgroundPictureName)) {
            return false;
        }
        if (isActive != other.isActive) {
            return false;
        }
        if (isInstant != other.isInstant) {
            return false;
        }
        if (isLatchkey != other.isLatchkey) {
            return false;
        }
        if (isReady != other.isReady) {
            return false;
        }
        if (needEngReset != other.needEngReset) {
            return false;
        }
        if (timestamp == null) {
            if (other.timestamp != null) {
                return false;
            }
        } else if (!timestamp.equals(other.timestamp)) {
            return false;
        }
        return true;
    }

     /**
      * Mode, timestamp and picture name appear only when non-null. The partition name and all five
      * flags are always written; partitionName comes from the getter and may print as null.
      */
     @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ArmingPartition [");
        builder.append(super.toString());
        if (armingMode != null) {
            builder.append(", armingMode=").append(armingMode);
        }
        if (timestamp != null) {
            builder.append(", timestamp=").append(timestamp);
        }
        builder.append(",partitionName=").append(this.getPartitionName());
        builder.append(",isActive=").append(isActive);

        builder.append(",isReady=").append(isReady);
        builder.append(",needEngReset=").append(needEngReset);
        builder.append(",isInstant=").append(isInstant);
        builder.append(",isLatchkey=").append(isLatchkey);
        if (backgroundPictureName != null) {
            builder.append(", backgroundPictureName=").append(backgroundPictureName);
        }

        builder.append("]");
        return builder.toString();
    }

}
