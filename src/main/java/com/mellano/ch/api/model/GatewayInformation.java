/*
 * Data holder describing a gateway: its id, serial, vendor and firmware details, activation date,
 * IMEI, network details, arming mode and the devices paired with it. JAXB reads and writes the
 * fields directly, so XML element names follow the field names, and logic added to getters or
 * setters would not change the XML. toString lists every field for logging.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.GatewayArmingMode;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Gateway information.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement
public class GatewayInformation implements Serializable {
	
	/**
	 * Fixed serial version, so serialized instances stay readable while this value is unchanged;
	 * changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -8843577791342402480L;

	/**
	 * Gateway serial.
	 */
	private String serial;

	/**
	 * Gateway vendor.
	 */
	private String vendor;

	/**
	 * Gateway firmware version.
	 */
	private String firmwareVersion;

	/**
	 * Gateway firmware update date.
	 */
	private Date firmwareUpdateDate;

	/**
	 * Gateway activation date.
	 */
	private Date activationDate;

	/**
	 * IMEI.
	 */
	private String imei;

	/**
	 * IP address.
	 */
	private String ip;

	/**
	 * Connection type.
	 */
	private String connectionType;

	/**
	 * Gateway arming mode.
	 */
	private GatewayArmingMode armingMode;

	/**
	 * Devices paired with the gateway.
	 */
	@XmlElementWrapper(name="deviceList")
	@XmlElement(name="device")
	private List<DeviceDetails> pairedDevices;
	
	/**
	 * Id
	 */
	private Id gatewayId;

	/**
	 * The gateway id is an Id, which equals another Id when their strings match.
	 */
	public Id getGatewayId() {
		return gatewayId;
	}
	
	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}
	
	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	/**
	 * Date is mutable and this getter returns the stored reference, so changing the returned Date
	 * changes this object too.
	 */
	public Date getFirmwareUpdateDate() {
		return firmwareUpdateDate;
	}

	public void setFirmwareUpdateDate(Date firmwareUpdateDate) {
		this.firmwareUpdateDate = firmwareUpdateDate;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public GatewayArmingMode getArmingMode() {
		return armingMode;
	}

	public void setArmingMode(GatewayArmingMode armingMode) {
		this.armingMode = armingMode;
	}

	/**
	 * Returns the stored list as is, possibly null. In XML it appears as one deviceList element
	 * holding one device element per entry, e.g. two paired devices give a deviceList with two
	 * device children.
	 */
	public List<DeviceDetails> getPairedDevices() {
		return pairedDevices;
	}

	public void setPairedDevices(List<DeviceDetails> pairedDevices) {
		this.pairedDevices = pairedDevices;
	}

	@Override
	public String toString() {
		return "GatewayInformation [gatewayId=" + gatewayId + ", serial=" + serial + ", vendor=" + vendor
				+ ", firmwareVersion=" + firmwareVersion + ", firmwareUpdateDate=" + firmwareUpdateDate
				+ ", activationDate=" + activationDate + ", imei=" + imei + ", ip=" + ip + ", connectionType="
				+ connectionType + ", armingMode=" + armingMode + ", pairedDevices=" + pairedDevices + "]";
	}
}
