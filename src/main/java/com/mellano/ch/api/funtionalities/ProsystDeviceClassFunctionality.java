package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * ProSyst device class functionality.
 */
public class ProsystDeviceClassFunctionality extends AbstractFunctionality {

    /**
     * Holds device classes in two forms: the older name set and the match info list.
     * getDeviceClassesMatchInfo builds the list from the set when only the set is given.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Type of the device class.
     */
    protected String type;

    /**
     * Set of device class names.
     * 
     * @deprecated in favor of {@link ProsystDeviceClassFunctionality#deviceClassesMatchInfo}
     */
    @Deprecated
    private Set<String> deviceClasses;
    
    /**
     * List with {@link DeviceClassMatchInfo}.
     */
    protected List<DeviceClassMatchInfo> deviceClassesMatchInfo;

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The id is passed to the constructor because reset does not copy it.
        ProsystDeviceClassFunctionality cloned = new ProsystDeviceClassFunctionality(getId());
        cloned.reset(this);
        return cloned;
    }

    /** {@inheritDoc} */
    @Override
    public void reset(Object model) {
        // Models of any other type are ignored and leave this object unchanged.
        if (model instanceof ProsystDeviceClassFunctionality) {
            this.type = ((ProsystDeviceClassFunctionality) model).type;
            // A null or empty source list leaves this object's own match info untouched rather
            // than clearing it.
            if (((ProsystDeviceClassFunctionality) model).deviceClassesMatchInfo != null &&
                    !((ProsystDeviceClassFunctionality) model).deviceClassesMatchInfo.isEmpty()) {
                this.deviceClassesMatchInfo = new ArrayList<DeviceClassMatchInfo>();
                for (DeviceClassMatchInfo next : ((ProsystDeviceClassFunctionality) model).deviceClassesMatchInfo) {
                    // Each entry is cloned, so edits to the copy do not reach the source entries.
                    this.deviceClassesMatchInfo.add(next.clone());
                }
            }
            // This object's deviceClasses set must be non-null here. The no-arg and Id
            // constructors create it; the list constructor does not.
            this.deviceClasses.clear();
            if (((ProsystDeviceClassFunctionality) model).getDeviceClasses() != null) {
                // Names are copied into this set, so the two objects never share it.
                this.deviceClasses.addAll(((ProsystDeviceClassFunctionality) model).getDeviceClasses());
            }
        }
    }

    /**
     * Creates a new ProsystDeviceClassFunctionality and initializes the deviceClasses set, so it's not null.
     */
    public ProsystDeviceClassFunctionality() {
        super();
        this.type = "";
        this.deviceClasses = new HashSet<String>();
    }

    /**
     * Creates a new ProsystDeviceClassFunctionality and initializes the deviceClasses set, so it's not null.
     * 
     * @param id ID of the functionality.
     */
    public ProsystDeviceClassFunctionality(Id id) {
        super(id);
        this.type = "";
        this.deviceClasses = new HashSet<String>();
    }

    /**
     * Initializes the ProSyst device class functionality with a type and set of device class names.
     * 
     * @param type device class type
     * @param deviceClasses set of the device classes
     */
    public ProsystDeviceClassFunctionality(String type, Set<String> deviceClasses) {
        // Both arguments are stored as given, so the set is shared with the caller. The match info
        // list stays null until getDeviceClassesMatchInfo builds it.
        this.type = type;

        this.deviceClasses = deviceClasses;
    }

    /**
     * Initializes the ProSyst device class functionality with a type and array of device class names.
     * 
     * @param type device class type
     * @param deviceClasses device classes class names
     */
    public ProsystDeviceClassFunctionality(String type, String... deviceClasses) {
        this.type = type;

        // Duplicate names collapse into one set entry, and a null array makes Arrays.asList throw
        // NullPointerException. With no names the set is empty, which is what the one-argument
        // subclass constructors get.
        this.deviceClasses = new HashSet<String>(Arrays.asList(deviceClasses));
    }

    /**
     * Initializes the ProSyst device class functionality with a type and list of {@link DeviceClassMatchInfo}. 
     * 
     * @param type device class type
     * @param deviceClassesMatchInfoList device classes match info
     */
    public ProsystDeviceClassFunctionality(String type, List<DeviceClassMatchInfo> deviceClassesMatchInfoList) {
        this.type = type;
        // The caller's list is kept by reference, and deviceClasses stays null in this form.
        this.deviceClassesMatchInfo = deviceClassesMatchInfoList;
    }


    /**
     * @return type of the device class
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type of the device class
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Checks whether input type contains in the internal type.
     * It works with comma separated values.
     * 
     * @param type
     *            any type to compare
     * @return true in the case of positive comparison, false in any other case
     */
    public boolean containsType(String type) {
        // Null on either side gives false. With a comma, each part is trimmed and compared
        // ignoring case, so "Sensor, Meter" matches "meter". Without a comma the whole value is
        // compared ignoring case but untrimmed, so " meter" does not match "meter". The argument
        // itself is never trimmed.
        boolean ret = true;

        if (this.type == null || type == null) {
            ret = false;
        } else if (this.type.indexOf(",") >= 0) {
            String[] types = this.type.split(",");
            ret = false;
            for (String typeTmp : types) {
                if (type.equalsIgnoreCase(typeTmp.trim())) {
                    ret = true;
                    break;
                }
            }
        } else if (!type.equalsIgnoreCase(this.type)) {
            ret = false;
        }
        return ret;
    }

    /**
     * @return set of device class names for this functionality
     */
    public Set<String> getDeviceClasses() {
        return deviceClasses;
    }

    /**
     * @param deviceClasses set of device class names for this functionality
     */
    public void setDeviceClasses(Set<String> deviceClasses) {
        this.deviceClasses = deviceClasses;
    }

    /**
     * @return <code>true</code> if this functionality contains the given device class name
     */
    public boolean contains(String deviceClassName) {
        return deviceClasses.contains(deviceClassName);
    }

    /**
     * Returns list with match info for the device classes of a specific device type
     * 
     * @return list with device class names
     */
    public List<DeviceClassMatchInfo> getDeviceClassesMatchInfo() {
        // The list is built only once, in the set's iteration order, which a HashSet does not fix.
        // Later changes to deviceClasses are not reflected. Returns null when both fields are
        // null.
        if ((deviceClassesMatchInfo == null) && (deviceClasses != null)) {
            deviceClassesMatchInfo = new ArrayList<DeviceClassMatchInfo>();
            DeviceClassMatchInfo matchinfo;
            for (Iterator<String> iter = deviceClasses.iterator();
                                  iter.hasNext(); ) {
                matchinfo = new DeviceClassMatchInfo(iter.next());
                deviceClassesMatchInfo.add(matchinfo);
            }
        }
        return deviceClassesMatchInfo;
    }

    /**
     * Sets {@link ProsystDeviceClassFunctionality#deviceClassesMatchInfo }
     * 
     * @param deviceClassesInfo
     *            deviceClassesMatchInfo to set
     */
    public void setDeviceClassesInfo(List<DeviceClassMatchInfo> deviceClassesInfo) {
        // Stores the list by reference; addDeviceClassesInfoList later writes into it.
        deviceClassesMatchInfo = deviceClassesInfo;
    }
    
    /**
     * Enhances {@link ProsystDeviceClassFunctionality#deviceClassesMatchInfo } with new deviceClassesMatchInfo
     * 
     * @param deviceClassesMatchInfoList
     *            deviceClassesMatchInfo to add
     */
    public void addDeviceClassesInfoList(List<DeviceClassMatchInfo> deviceClassesMatchInfoList) {
        // With no current list, the argument is adopted as is, without a copy.
        if (deviceClassesMatchInfo == null) {
            setDeviceClassesInfo(deviceClassesMatchInfoList);
            return;
        }
        boolean found = false;
        // Entries are matched by class name with equals, so existing names must be non-null. An
        // input whose name is already present is skipped, which also drops repeats within the
        // input once the first has been added. The argument must be non-null on this path.
        for (DeviceClassMatchInfo input : deviceClassesMatchInfoList) {
            for (DeviceClassMatchInfo exist : deviceClassesMatchInfo) {
                if (exist.getDeviceClassName().equals(input.getDeviceClassName())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                deviceClassesMatchInfo.add(input);
            }
            found = false;
        }

    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null fields are left out, and the last present field is followed by ", " before the
        // superclass text.
        builder.append("ProsystDeviceClassFunctionality [");
        if (type != null) {
            builder.append("type=");
            builder.append(type);
            builder.append(", ");
        }
        if (deviceClasses != null) {
            builder.append("deviceClasses=");
            builder.append(deviceClasses);
            builder.append(", ");
        }
        if (deviceClassesMatchInfo != null) {
            builder.append("deviceClassesMatchInfo=");
            builder.append(deviceClassesMatchInfo);
            builder.append(", ");
        }
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return names of the device classes with a minimal quantity greater than zero
     */
    public Set<String> getMandatoryDeviceClasses() {
        Set<String> result = new HashSet<String>();
        // Goes through getDeviceClassesMatchInfo, so the list is built from deviceClasses when
        // needed. Example: entries with minimal quantities 0 and 1 give only the
        // second name.
        for (DeviceClassMatchInfo next : getDeviceClassesMatchInfo()) {
            if (next.getMinQuantity() > 0) {
                result.add(next.getDeviceClassName());
            }
        }
        return result;
    }
    
}
