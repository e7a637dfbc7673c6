package com.mellano.ch.api.funtionalities;

import com.mellano.ch.api.model.Id;

import java.util.Arrays;
import java.util.List;

/**
 * General ProSyst Zigbee device class functionality.
 * 
 */
public class ProsystGeneralZigbeeDeviceClassFunctionality extends ProsystDeviceClassFunctionality {

    /**
     * Same construction rules as the general class, with a base list of five device classes that
     * includes BatteryLevelEx and WakeUpExt.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @see ProsystDeviceClassFunctionality#ProsystDeviceClassFunctionality()
     */
    public ProsystGeneralZigbeeDeviceClassFunctionality() {
        super();
        super.setDeviceClassesInfo(createBaseDeviceClassesList());
    }

    /**
     * @param type
     *            device class type
     * @see ProsystDeviceClassFunctionality#ProsystDeviceClassFunctionality(String, String...)
     */
    public ProsystGeneralZigbeeDeviceClassFunctionality(String type) {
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
     *               device class type
     * @param deviceClassesMatchInfoList
     *            additional device classes match info
     */
    public ProsystGeneralZigbeeDeviceClassFunctionality(String type, List<DeviceClassMatchInfo> deviceClassesMatchInfoList) {
        super(type, deviceClassesMatchInfoList);
        // Base entries go into the caller's list, skipping names it already holds. A null list is
        // replaced by the base list.
        super.addDeviceClassesInfoList(createBaseDeviceClassesList());
    }

    /**
     * @param id
     *            ID of the functionality
     * @see ProsystDeviceClassFunctionality#ProsystDeviceClassFunctionality(Id)
     */
    public ProsystGeneralZigbeeDeviceClassFunctionality(Id id) {
        // No base list is set, so match info stays null until built lazily from the empty name
        // set.
        super(id);
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The copy has this object's id and starts with the base list. Reset keeps that list when
        // this object's match info is null or empty.
        ProsystGeneralZigbeeDeviceClassFunctionality clone = new ProsystGeneralZigbeeDeviceClassFunctionality(type);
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
        if (model instanceof ProsystGeneralZigbeeDeviceClassFunctionality) {
            super.reset(model);
        }
    }

    /**
     * Initialize the base device classes list with battery and wake up cluster additional device classes
     * 
     * @return the list with device classes
     */
    private List<DeviceClassMatchInfo> createBaseDeviceClassesList(){
        return Arrays.asList(new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.BatteryLevel",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.zigbee.hdm.deviceclasses.BatteryLevelEx",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.WakeUp",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.zigbee.hdm.deviceclasses.WakeUpExt",0,10),
                             new DeviceClassMatchInfo("com.prosyst.mbs.services.hdm.deviceclasses.AlarmSensor",0,1));
    }
    
    @Override
    public String toString() {
        return "ProsystGeneralZigbeeDeviceClassFunctionality [" + super.toString() + "]";
    }
}
