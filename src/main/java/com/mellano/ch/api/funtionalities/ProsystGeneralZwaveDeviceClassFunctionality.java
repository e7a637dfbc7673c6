package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;

import java.util.Arrays;
import java.util.List;

/**
 * General ProSyst Z-wave device class functionality.
 * 
 */
public class ProsystGeneralZwaveDeviceClassFunctionality extends ProsystDeviceClassFunctionality {

    /**
     * Same construction rules as the general class, with a base list of five device classes that
     * includes Basic, Configuration and ZWaveWakeUp.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * @see ProsystDeviceClassFunctionality#ProsystDeviceClassFunctionality()
     */
    public ProsystGeneralZwaveDeviceClassFunctionality() {
        super();
        super.setDeviceClassesInfo(createBaseDeviceClassesList());
    }

    /**
     * @see ProsystDeviceClassFunctionality#ProsystDeviceClassFunctionality(String, String...)
     * @param type
     *            device class type
     */
    public ProsystGeneralZwaveDeviceClassFunctionality(String type) {
        // Resolves to the parent varargs constructor with no names, so deviceClasses is an empty
        // set.
        super(type);
        // Stores the fixed-size Arrays.asList result directly as the match info.
        super.setDeviceClassesInfo(createBaseDeviceClassesList());
    }

    /**
     * Initializes the ProSyst device class functionality with a type and list of {@link DeviceClassMatchInfo}.
     * 
     * @param type
     *            device class type
     * @param deviceClassesMatchInfoList
     *            additional device classes match info
     */
    public ProsystGeneralZwaveDeviceClassFunctionality(String type, List<DeviceClassMatchInfo> deviceClassesMatchInfoList) {
        super(type, deviceClassesMatchInfoList);
        // Base entries go into the caller's list, skipping names it already holds. A null list is
        // replaced by the base list.
        super.addDeviceClassesInfoList(createBaseDeviceClassesList());
    }

    /**
     * @see ProsystDeviceClassFunctionality#ProsystDeviceClassFunctionality(Id)
     * @param id
     *            ID of the functionality
     */
    public ProsystGeneralZwaveDeviceClassFunctionality(Id id) {
        // No base list is set, so match info stays null until built lazily from the empty name
        // set.
        super(id);
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The copy has this object's id and starts with the base list. Reset keeps that list when
        // this object's match info is null or empty.
        ProsystGeneralZwaveDeviceClassFunctionality clone = new ProsystGeneralZwaveDeviceClassFunctionality(type);
        clone.setId(getId());
        clone.reset(this);
        return clone;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void reset(Object model) {
        // Only instances of this class are copied; other models leave this object unchanged.
        if (model instanceof ProsystGeneralZwaveDeviceClassFunctionality) {
            super.reset(model);
        }
    }

    /**
     * Initialize the base device classes list with basic, configuration, battery, wake up and alarm device classes
     * 
     * @return the list with device classes
     */
    private List<DeviceClassMatchInfo> createBaseDeviceClassesList(){
        return Arrays.asList(new DeviceClassMatchInfo("com.prosyst.mbs.services.zwave.deviceclasses.Basic",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.zwave.deviceclasses.Configuration",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.BatteryLevel",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.zwave.deviceclasses.ZWaveWakeUp",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.AlarmSensor",0,1));
    }
    
    @Override
    public String toString() {
        return "ProsystGeneralZwaveDeviceClassFunctionality [" + super.toString() + "]";
    }
}
