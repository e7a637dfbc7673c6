package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.DevicesTroubleCause;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * POJO class for the Device information.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class DeviceInfo implements Serializable {

    /** {@link Serializable} UID. */
    private static final long serialVersionUID = 8563126054235549544L;

    /** Device ID. */
    @XmlElement
    private long deviceId;

    /** Device name. */
    @XmlElement
    private String name;

    /** Device type. */
    @XmlElement
    private String productType;

    /** Device trouble causes. */
    @XmlElement
    private DevicesTroubleCause devicesTroubleCause;

    /**
     * The default constructor.
     */
    public DeviceInfo() {
    }

    /**
     * The parameterized constructor.
     *
     * @param deviceId the device ID
     * @param name the device name
     * @param productType the device type
     * @param troubleCause the device trouble cause
     */
    public DeviceInfo(long deviceId, String name, String productType, DevicesTroubleCause troubleCause) {
        // With FIELD access JAXB reads and writes these fields directly, skipping getters and
        // setters, so renaming a field changes its XML element name. The no-argument constructor
        // is what JAXB uses, and deviceId stays 0 when the element is absent. No argument is
        // checked here.
        this.deviceId = deviceId;
        this.name = name;
        this.productType = productType;
        this.devicesTroubleCause = troubleCause;
    }

    /**
     * @return the deviceId
     */
    public long getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * @param productType
     *            the productType to set
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * @return the devicesTroubleCause
     */
    public DevicesTroubleCause getDevicesTroubleCause() {
        return devicesTroubleCause;
    }

    /**
     * @param devicesTroubleCause
     *            the devicesTroubleCause to set
     */
    public void setDevicesTroubleCause(DevicesTroubleCause devicesTroubleCause) {
        this.devicesTroubleCause = devicesTroubleCause;
    }

    @Override
    public String toString() {
        // Every field is printed, and null values appear as "null".
        return "DeviceInfo [deviceId=" + deviceId + ", name=" + name + ", productType=" + productType
                + ", devicesTroubleCause=" + devicesTroubleCause + "]";
    }
}
