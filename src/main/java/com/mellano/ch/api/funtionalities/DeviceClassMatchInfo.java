/*
 * Describes one device-class requirement: a class name with a minimum and a maximum quantity, an
 * optional list of subtype names, and actualQuantity and actualType. Those last two start at 0 and
 * null and change only through their setters or clone. Nothing here checks that minQuantity is at
 * most maxQuantity or that the quantities are non-negative. clone returns an independent copy
 * whose subtype list is a new ArrayList.
 */
package com.mellano.ch.api.funtionalities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceClassMatchInfo implements Serializable {

	private static final long serialVersionUID = 1674640803948506007L;

	protected String deviceClassName;
	protected int minQuantity;
    protected int maxQuantity;
    protected List<String> subTypes;
    protected int actualQuantity = 0;
    protected String actualType = null;

    /**
     * With only a name, both the minimum and the maximum are 1, and subTypes stays null.
     */
    public DeviceClassMatchInfo(String name) {
    	deviceClassName = name;
    	minQuantity = 1;
    	maxQuantity = 1;
    }

    /**
     * subTypes stays null with this constructor.
     */
    public DeviceClassMatchInfo(String deviceClassName, int minQuantity,
            int maxQuantity) {
        this.deviceClassName = deviceClassName;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
    }

    public DeviceClassMatchInfo(String deviceClassName, int minQuantity,
            int maxQuantity, List<String> subTypes) {
        this.deviceClassName = deviceClassName;
        this.minQuantity = minQuantity;
        this.maxQuantity = maxQuantity;
        // The list is stored by reference, not copied.
        this.subTypes = subTypes;
    }
    
    @Override
	public DeviceClassMatchInfo clone() {
    	// The copy is built through the three-bound constructor and then given the actual fields.
    	// The subtype list is copied only when present, so a null list stays null.
    	DeviceClassMatchInfo cloned = new DeviceClassMatchInfo(deviceClassName, minQuantity, maxQuantity);
    	if (subTypes != null)
    		cloned.setSubTypes(new ArrayList<String>(subTypes));
    	cloned.setActualQuantity(actualQuantity);
    	cloned.setActualType(actualType);
    	return cloned;
	}

	public String getDeviceClassName() {
        return deviceClassName;
    }

    public void setDeviceClassName(String deviceClassName) {
        this.deviceClassName = deviceClassName;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public List<String> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(List<String> subTypes) {
        this.subTypes = subTypes;
    }

	public int getActualQuantity() {
		return actualQuantity;
	}

	public void setActualQuantity(int actualQuantity) {
		this.actualQuantity = actualQuantity;
	}

	public String getActualType() {
		return actualType;
	}

	public void setActualType(String actualType) {
		this.actualType = actualType;
	}

	@Override
	public String toString() {
		// For new DeviceClassMatchInfo("Cam") this gives "DeviceClassMatchInfo
		// [deviceClassName=Cam, minQuantity=1, maxQuantity=1, , actualQuantity=0, ]", because null
		// subTypes and actualType are skipped while the separators around them are still written.
		StringBuilder builder = new StringBuilder();
		builder.append("DeviceClassMatchInfo [");
		if (deviceClassName != null) {
			builder.append("deviceClassName=");
			builder.append(deviceClassName);
			builder.append(", ");
		}
		builder.append("minQuantity=");
		builder.append(minQuantity);
		builder.append(", maxQuantity=");
		builder.append(maxQuantity);
		builder.append(", ");
		if (subTypes != null) {
			builder.append("subTypes=");
			builder.append(subTypes);
		}
		builder.append(", actualQuantity=");
		builder.append(actualQuantity);
		builder.append(", ");
		if (actualType != null) {
			builder.append("actualType =");
			builder.append(actualType);
		}
		builder.append("]");
		return builder.toString();
	}

}
