package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;

import java.util.Arrays;
import java.util.List;

/**
 * General ProSyst device class functionality.
 * 
 */
public class ProsystGeneralDeviceClassFunctionality extends ProsystDeviceClassFunctionality {

    /**
     * Puts a fixed base list of device classes into its match info. The Id constructor adds none,
     * leaving the list null.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Creates a new ProsystGeneralDeviceClassFunctionality for devices creation.
     */
    public ProsystGeneralDeviceClassFunctionality() {
        super();
        // The base list comes from Arrays.asList, which is fixed-size, and is stored without a
        // copy.
        super.setDeviceClassesInfo(createBaseDeviceClassesList());
    }
    
    /**
     * Creates a new instance of the ProsystGeneralDeviceClassFunctionality
     * @param type of devices which implement this functionality
     */
    public ProsystGeneralDeviceClassFunctionality(String type) {
        // Resolves to the parent varargs constructor with no names, so deviceClasses is an empty
        // set.
        super(type);
        super.setDeviceClassesInfo(createBaseDeviceClassesList());
    }
    
    /**
     * Creates a new instance of the ProsystGeneralDeviceClassFunctionality
     * @param type of devices which implement this functionality
     * @param deviceClassesMatchInfoList list with additional device classes match info
     */
    public ProsystGeneralDeviceClassFunctionality(String type, List<DeviceClassMatchInfo> deviceClassesMatchInfoList) {
        super(type, deviceClassesMatchInfoList);
        // Base entries are appended into the caller's list, skipping names already present. A null
        // list is replaced by the base list.
        super.addDeviceClassesInfoList(createBaseDeviceClassesList());
    }
    
    /**
     * Creates a new instance of the ProsystGeneralDeviceClassFunctionality
     * @param id of the functionality
     */
    public ProsystGeneralDeviceClassFunctionality(Id id) {
        super(id);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone(){
        // The copy starts with the base list and this object's id. Reset then replaces its match
        // info only when this object's list is non-empty.
        ProsystGeneralDeviceClassFunctionality clone = new ProsystGeneralDeviceClassFunctionality(type);
        clone.setId(getId());
        clone.reset(this);
        return clone;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void reset(Object model) {
        // Only instances of this class are copied; a plain parent instance is ignored.
        if (model instanceof ProsystGeneralDeviceClassFunctionality) {
            super.reset(model);
        }
    }
    
    /**
     * Initialize the base device classes list
     * @return the list with device classes
     */
    private List<DeviceClassMatchInfo> createBaseDeviceClassesList(){
        return Arrays.asList(new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.BatteryLevel",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.WakeUp",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.AlarmSensor",0,1));
    }
    
    @Override
    public String toString() {
        return "ProsystGeneralDeviceClassFunctionality [" + super.toString() + "]";
    }

}
