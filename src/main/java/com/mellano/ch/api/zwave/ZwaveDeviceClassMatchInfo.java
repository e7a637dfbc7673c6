/*
 * Subclass of DeviceClassMatchInfo whose constructors pass their arguments straight to the parent.
 * It adds a clone that returns its own type and a toString that wraps the parent's text.
 */
package com.mellano.ch.api.zwave;

import com.mellano.ch.api.funtionalities.DeviceClassMatchInfo;

import java.util.ArrayList;
import java.util.List;

public class ZwaveDeviceClassMatchInfo extends DeviceClassMatchInfo {

    private static final long serialVersionUID = -4743523138426406992L;

    public ZwaveDeviceClassMatchInfo(String name) {
        super(name);
    }

    public ZwaveDeviceClassMatchInfo(String deviceClassName, int minQuantity, int maxQuantity) {
        super(deviceClassName, minQuantity, maxQuantity);
    }

    public ZwaveDeviceClassMatchInfo(String deviceClassName, int minQuantity, int maxQuantity, List<String> subTypes) {
        super(deviceClassName, minQuantity, maxQuantity, subTypes);
    }

    @Override
    public ZwaveDeviceClassMatchInfo clone() {
        // Copies the name, min and max quantities, actual quantity and actual type. When the
        // source has subTypes, the clone gets a new ArrayList of them, so editing one list leaves
        // the other unchanged. When the source's subTypes is null, the clone keeps whatever the
        // three-argument constructor set.
        ZwaveDeviceClassMatchInfo cloned = new ZwaveDeviceClassMatchInfo(deviceClassName, minQuantity, maxQuantity);
        if (subTypes != null) {
            cloned.setSubTypes(new ArrayList<String>(subTypes));
        }
        cloned.setActualQuantity(actualQuantity);
        cloned.setActualType(actualType);
        return cloned;
    }

    @Override
    public String toString() {
        return "ZwaveDeviceClassMatchInfo [" + super.toString() + "]";
    }
}
