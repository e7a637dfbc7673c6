/*
 * Holds the full, mutable state of one customer gateway on top of what AbstractGatewayDetails
 * carries: identity, dates, signal and battery levels, arming and pairing modes, audio files,
 * Wi-Fi settings, partitions and storage figures. Callers fill and read it through plain getters
 * and setters, or build a second instance from an existing one with the copy constructor. equals,
 * hashCode and toString each fold in the parent's result and cover all 28 instance fields declared
 * here, as does the copy constructor, so a new field must be added to all four to keep them
 * aligned. The partitions getter carries JAXB annotations that shape how that list is written as
 * XML.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.GatewayConnectionType;
import com.mellano.ch.api.model.enums.GatewayMuteMode;
import com.mellano.ch.api.model.enums.GatewayPairingMode;
import com.mellano.ch.api.model.enums.SensorTriggerMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Full details of gateway aggregating Customer gateway details.
 */
public class CustomerGatewayDetails extends AbstractGatewayDetails {

	/**
	 * gateway details serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Gateway's unique identifier.
	 */
	private Id gatewayId;

	/**
	 * Gateway's activation date.
	 */
	private Date activationDate;

	/**
	 * Gateway's firware update date, might be null.
	 */
	private Date firmwareUpdateDate;

	/**
	 * Gateway's ip which it's currently using.
	 */
	private String ip;

	/**
	 * Gateway's arming mode.
	 */
	private GatewayArmingMode armingMode;

	/**
	 * Gateway's pairing mode.
	 */
	private GatewayPairingMode pairingMode;

	/**
	 * Gateway's assigned customer id.
	 */
	private Id customerId;

	/**
	 * Gateway's warning-message trigger-mode when system is armed.
	 */
	private SensorTriggerMode warningMessageTriggerModeWhenSystemArmed;

	/**
	 * Gateway's warning-message trigger-mode when system is in a customized arming-mode.
	 */
	private SensorTriggerMode warningMessageTriggerModeWhenSystemCustomized;

	/**
	 * Battery level.
	 */
	private int batteryLevel;

	/**
	 * Type of connection in use.
	 */
	private GatewayConnectionType connectionType;

	/**
	 * Gateway's WiFi level.
	 */
	private int wifiLevel;

	/**
	 * Gateway's GSM level.
	 */
	private int gsmLevel;
	
	/**
	 * Primitive flag, so it defaults to false rather than null; its accessor is isVideoEnabled()
	 * and its setter drops the "is" prefix as setVideoEnabled.
	 */
	private boolean isVideoEnabled;
	
	/**
	 * Active warning-message (GW audio-file).
	 */
	private GatewayAudioFile activeWarningMessageFile;
	
	/**
	 * list of audio-files.
	 */
	private List<GatewayAudioFile> audioFiles;
	
	/**
	 * gateway's mute-mode.
	 */
	private GatewayMuteMode muteMode;
	
	/**
	 * Gateway's Time zone.
	 */
	private String timeZone;

	/**
	 * Primary Wi-Fi settings; nothing in this class ties it to secondaryWifiSettings or to
	 * isDualWifiEnabled, so callers must keep those three consistent themselves.
	 */
	private WifiSettings wifiSettings;

	private WifiSettings secondaryWifiSettings;
	
	private boolean isDualWifiEnabled;

	/**
	 * Kept apart from userName; the two are independent strings and each is compared, hashed and
	 * printed on its own.
	 */
	private String mainUsername;

	private String userName;
	
	/**
	 * Partitions are the only list the copy constructor copies element by element; audioFiles is
	 * shared by reference instead.
	 */
	private List<ArmingPartition> partitions;
	
	private String vendor;
	
	/**
	 * Boxed Long so "unknown" can be null, which is distinct from zero; equals and hashCode treat
	 * null as its own value and toString omits it.
	 */
	private Long usedStorage;
	
	/**
	 * Null until set; toString skips it when null, so its absence from the output means no date is
	 * stored.
	 */
	private Date sentThresholdNotificationDate;
	
	private Date sentMaxCapacityNotificationDate;

    /**
     * Leaves every reference field null and every number zero; JAXB, which the partitions
     * annotations target, needs a no-argument constructor to create instances while unmarshalling.
     */
    public CustomerGatewayDetails( ) {
    	// nothing to do
	}

	/**
	 * Builds an independent-looking copy, but only partitions get new element objects; the Dates,
	 * lists, settings and ids below are the same references as in the source. Passing null ends in
	 * an exception, since the source is dereferenced.
	 */
	public CustomerGatewayDetails( CustomerGatewayDetails gatewayDetails ) {
		super( gatewayDetails );
		this.gatewayId = gatewayDetails.getGatewayId();
		this.activationDate = gatewayDetails.getActivationDate();
		this.firmwareUpdateDate = gatewayDetails.getFirmwareUpdateDate();
		this.ip = gatewayDetails.getIp();
		this.armingMode = gatewayDetails.getArmingMode();
		this.pairingMode = gatewayDetails.getPairingMode();
		this.customerId = gatewayDetails.getCustomerId();
		this.warningMessageTriggerModeWhenSystemArmed = gatewayDetails.getWarningMessageTriggerModeWhenSystemArmed();
		this.warningMessageTriggerModeWhenSystemCustomized = gatewayDetails.getWarningMessageTriggerModeWhenSystemCustomized();
		this.batteryLevel = gatewayDetails.getBatteryLevel();
		this.connectionType = gatewayDetails.getConnectionType();
		this.wifiLevel = gatewayDetails.getWifiLevel();
		this.gsmLevel = gatewayDetails.getGsmLevel();
		this.isVideoEnabled = gatewayDetails.isVideoEnabled();
		this.activeWarningMessageFile = gatewayDetails.getActiveWarningMessageFile();
		// Same list object as the source, so adding or removing audio files through either
		// instance changes both.
		this.audioFiles = gatewayDetails.getAudioFiles();
		this.muteMode = gatewayDetails.getMuteMode();		
		this.timeZone = gatewayDetails.getTimeZone();
		this.wifiSettings = gatewayDetails.getWifiSettings();
		this.secondaryWifiSettings = gatewayDetails.getSecondaryWifiSettings();
		this.isDualWifiEnabled = gatewayDetails.isDualWifiEnabled();
		this.mainUsername = gatewayDetails.getMainUsername();
		this.userName = gatewayDetails.getUserName();
		// copy each partition so the new instance does not share them with the source
		if (gatewayDetails.partitions != null) {
			// A new list is made only when the source has one, so a null source list stays null
			// here and an empty one becomes a new empty list.
			this.partitions = new ArrayList<>();
			for (ArmingPartition partition : gatewayDetails.partitions) {
				// Reads the source's field directly rather than through getPartitions, and builds
				// each element through the ArmingPartition copy constructor, keeping the source
				// order.
				this.partitions.add(new ArmingPartition(partition));
			}
		}
		this.vendor = gatewayDetails.getVendor();
		this.usedStorage = gatewayDetails.getUsedStorage();
		this.sentThresholdNotificationDate = gatewayDetails.getSentThresholdNotificationDate();
		this.sentMaxCapacityNotificationDate = gatewayDetails.getSentMaxCapacityNotificationDate();
	}

	public String getMainUsername() {
		return mainUsername;
	}

	public void setMainUsername(String mainUsername) {
		this.mainUsername = mainUsername;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	/**
	 * May return null; unboxing the result straight into a long would then throw a
	 * NullPointerException.
	 */
	public Long getUsedStorage() {
		return usedStorage;
	}

	public void setUsedStorage(Long usedStorage) {
		this.usedStorage = usedStorage;
	}
	

	/**
	 * @return the sentThresholdNotificationDate
	 */
	public Date getSentThresholdNotificationDate() {
		// Returns the stored Date itself, so a caller that mutates it changes this object's state
		// and its hashCode.
		return sentThresholdNotificationDate;
	}

	/**
	 * @param sentThresholdNotificationDate the sentThresholdNotificationDate to set
	 */
	public void setSentThresholdNotificationDate(Date sentThresholdNotificationDate) {
		this.sentThresholdNotificationDate = sentThresholdNotificationDate;
	}

	/**
	 * @return the sentMaxCapacityNotificationDate
	 */
	public Date getSentMaxCapacityNotificationDate() {
		return sentMaxCapacityNotificationDate;
	}

	/**
	 * @param sentMaxCapacityNotificationDate the sentMaxCapacityNotificationDate to set
	 */
	public void setSentMaxCapacityNotificationDate(Date sentMaxCapacityNotificationDate) {
		this.sentMaxCapacityNotificationDate = sentMaxCapacityNotificationDate;
	}

	/**
	 * Part of equals and hashCode like every other field, so two instances with the same gatewayId
	 * but any other difference are not equal.
	 */
	public Id getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}

	public Date getActivationDate() {
		return activationDate;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public Date getFirmwareUpdateDate() {
		return firmwareUpdateDate;
	}

	public void setFirmwareUpdateDate(Date firmwareUpdateDate) {
		this.firmwareUpdateDate = firmwareUpdateDate;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public GatewayArmingMode getArmingMode() {
		return armingMode;
	}

	public void setArmingMode(GatewayArmingMode armingMode) {
		this.armingMode = armingMode;
	}

	/**
	 * Shortcut that overwrites whatever arming mode was set before; setArmingModeOFF and
	 * setArmingModePartial below do the same with their own constants.
	 */
	public void setArmingModeON( ) {
		armingMode = GatewayArmingMode.ON;
	}

	public void setArmingModeOFF( ) {
		armingMode = GatewayArmingMode.OFF;
	}

	/**
	 * Stores PRESENCE, the constant this class uses for partial arming.
	 */
	public void setArmingModePartial( ) {
		armingMode = GatewayArmingMode.PRESENCE;
	}

	public GatewayPairingMode getPairingMode() {
		return pairingMode;
	}

	public void setPairingMode(GatewayPairingMode pairingMode) {
		this.pairingMode = pairingMode;
	}

	public Id getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Id customerId) {
		this.customerId = customerId;
	}

	public SensorTriggerMode getWarningMessageTriggerModeWhenSystemArmed() {
		return warningMessageTriggerModeWhenSystemArmed;
	}

	public void setWarningMessageTriggerModeWhenSystemArmed( SensorTriggerMode warningMessageTriggerModeWhenSystemArmed ) {
		this.warningMessageTriggerModeWhenSystemArmed = warningMessageTriggerModeWhenSystemArmed;
	}

	public SensorTriggerMode getWarningMessageTriggerModeWhenSystemCustomized() {
		return warningMessageTriggerModeWhenSystemCustomized;
	}

	public void setWarningMessageTriggerModeWhenSystemCustomized( SensorTriggerMode warningMessageTriggerModeWhenSystemCustomized ) {
		this.warningMessageTriggerModeWhenSystemCustomized = warningMessageTriggerModeWhenSystemCustomized;
	}

	/**
	 * Plain int with no range enforced here; a value that was never set reads as 0.
	 */
	public int getBatteryLevel() {
		return batteryLevel;
	}

	/**
	 * Accepts any int, including negatives or values above 100, without checking.
	 */
	public void setBatteryLevel(int batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public GatewayConnectionType getConnectionType() {
		return connectionType;
	}

	public void setConnectionType(GatewayConnectionType connectionType) {
		this.connectionType = connectionType;
	}

	public int getWifiLevel() {
		return wifiLevel;
	}

	public void setWifiLevel(int wifiLevel) {
		this.wifiLevel = wifiLevel;
	}

	public int getGsmLevel() {
		return gsmLevel;
	}

	public void setGsmLevel(int gsmLevel) {
		this.gsmLevel = gsmLevel;
	}

	public boolean isVideoEnabled() {
		return isVideoEnabled;
	}
	
	public void setVideoEnabled(boolean isVideoEnabled) {
		this.isVideoEnabled = isVideoEnabled;
	}
	
	public GatewayAudioFile getActiveWarningMessageFile() {
		return activeWarningMessageFile;
	}
	
	public void setActiveWarningMessageFile(GatewayAudioFile activeWarningMessageFile) {
		this.activeWarningMessageFile = activeWarningMessageFile;
	}
	
	/**
	 * Returns the live list, not a copy, so changes made through it show up in this object.
	 */
	public List<GatewayAudioFile> getAudioFiles() {
		return audioFiles;
	}
	
	/**
	 * Keeps the caller's list reference; later changes to that list by the caller are visible
	 * here.
	 */
	public void setAudioFiles(List<GatewayAudioFile> audioFiles) {
		this.audioFiles = audioFiles;
	}
	
	public GatewayMuteMode getMuteMode() {
		return muteMode;
	}
	
	public void setMuteMode(GatewayMuteMode muteMode) {
		this.muteMode = muteMode;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public WifiSettings getWifiSettings() {
		return wifiSettings;
	}

	public void setWifiSettings(WifiSettings wifiSettings) {
		this.wifiSettings = wifiSettings;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * When written with JAXB, each partition becomes a "partition" element nested inside one
	 * "partitions" wrapper element.
	 */
	@XmlElement(name = "partition")
	@XmlElementWrapper(name = "partitions")
	public List<ArmingPartition> getPartitions() {
		return partitions;
	}

	/**
	 * Stores the caller's list as is, unlike the copy constructor, which builds new partition
	 * objects.
	 */
	public void setPartitions(List<ArmingPartition> partitions) {
		this.partitions = partitions;
	}

	public WifiSettings getSecondaryWifiSettings() {
		return secondaryWifiSettings;
	}

	public void setSecondaryWifiSettings(WifiSettings secondaryWifiSettings) {
		this.secondaryWifiSettings = secondaryWifiSettings;
	}

	public boolean isDualWifiEnabled() {
		return isDualWifiEnabled;
	}

	/**
	 * Only sets the flag; it does not create or clear secondaryWifiSettings.
	 */
	public void setDualWifiEnabled(boolean isDualWifiEnabled) {
		this.isDualWifiEnabled = isDualWifiEnabled;
	}	

	@Override
	public int hashCode( ) {
		// Uses the usual multiply-and-add scheme: each step multiplies the running value by 31 and
		// adds one field's hash, so field order matters and int overflow simply wraps.
		final int prime = 31;
		// Starting from the parent's hash keeps the fields of AbstractGatewayDetails in the
		// result, matching equals, which first calls super.equals.
		int result = super.hashCode();
		// Null contributes 0; for example, with a parent hash of 7 and a null activationDate,
		// result becomes 31 * 7 + 0 = 217.
		result = prime * result + (activationDate == null ? 0 : activationDate.hashCode());
		result = prime * result + (activeWarningMessageFile == null ? 0 : activeWarningMessageFile.hashCode());
		result = prime * result + (armingMode == null ? 0 : armingMode.hashCode());
		result = prime * result + (audioFiles == null ? 0 : audioFiles.hashCode());
		// Primitive ints are added directly; a batteryLevel of 80 adds 80 after the multiply.
		result = prime * result + batteryLevel;
		result = prime * result + (connectionType == null ? 0 : connectionType.hashCode());
		result = prime * result + (customerId == null ? 0 : customerId.hashCode());
		result = prime * result + (firmwareUpdateDate == null ? 0 : firmwareUpdateDate.hashCode());
		result = prime * result + (gatewayId == null ? 0 : gatewayId.hashCode());
		result = prime * result + gsmLevel;
		result = prime * result + (ip == null ? 0 : ip.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the two flags
		// hash the same way a Boolean would.
		result = prime * result + (isDualWifiEnabled ? 1231 : 1237);
		result = prime * result + (isVideoEnabled ? 1231 : 1237);
		result = prime * result + (muteMode == null ? 0 : muteMode.hashCode());
		result = prime * result + (pairingMode == null ? 0 : pairingMode.hashCode());
		result = prime * result + (partitions == null ? 0 : partitions.hashCode());
		result = prime * result + (secondaryWifiSettings == null ? 0 : secondaryWifiSettings.hashCode());
		result = prime * result + (timeZone == null ? 0 : timeZone.hashCode());
		result = prime * result + (mainUsername == null ? 0 : mainUsername.hashCode());
		result = prime * result + (userName == null ? 0 : userName.hashCode());
		result = prime * result + (vendor == null ? 0 : vendor.hashCode());
		result = prime * result + (usedStorage == null ? 0 : usedStorage.hashCode());
		result = prime * result + (sentThresholdNotificationDate == null ? 0 : sentThresholdNotificationDate.hashCode());
		result = prime * result + (sentMaxCapacityNotificationDate == null ? 0 : sentMaxCapacityNotificationDate.hashCode());
		result = prime * result + (warningMessageTriggerModeWhenSystemArmed == null ? 0
				: warningMessageTriggerModeWhenSystemArmed.hashCode());
		result = prime * result + (warningMessageTriggerModeWhenSystemCustomized == null ? 0
				: warningMessageTriggerModeWhenSystemCustomized.hashCode());
		result = prime * result + wifiLevel;
		// Written with != unlike the lines above, but it has the same effect: 0 for null, else the
		// object's own hash.
		result = prime * result + (wifiSettings != null ? wifiSettings.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Starts true and is only ever set to false; every comparison below still runs after a
		// mismatch, as nothing returns early.
		boolean isEqual = true;
		if (this == obj) {
			isEqual = true;
		} else if (!super.equals(obj)) {
			isEqual = false;
		} else if (getClass() != obj.getClass()) {
			isEqual = false;
		} else {
			CustomerGatewayDetails other = (CustomerGatewayDetails) obj;
			if (activationDate == null) {
				if (other.activationDate != null) {
					isEqual = false;
				}
			} else if (!activationDate.equals(other.activationDate)) {
				isEqual = false;
			}
			if (activeWarningMessageFile == null) {
				if (other.activeWarningMessageFile != null) {
					isEqual = false;
				}
			} else if (!activeWarningMessageFile.equals(other.activeWarningMessageFile)) {
				isEqual = false;
			}
			// These modes are compared by identity with !=; when they differ the else-if skips the
			// audioFiles check, which no longer matters as the result is already false.
			if (armingMode != other.armingMode) {
				isEqual = false;
			} else if (audioFiles == null) {
				if (other.audioFiles != null) {
					isEqual = false;
				}
			} else if (!audioFiles.equals(other.audioFiles)) {
				isEqual = false;
			}
			if (batteryLevel != other.batteryLevel) {
				isEqual = false;
			} else if (connectionType != other.connectionType) {
				isEqual = false;
			}
			if (customerId == null) {
				if (other.customerId != null) {
					isEqual = false;
				}
			} else if (!customerId.equals(other.customerId)) {
				isEqual = false;
			}
			if (firmwareUpdateDate == null) {
				if (other.firmwareUpdateDate != null) {
					isEqual = false;
				}
			} else if (!firmwareUpdateDate.equals(other.firmwareUpdateDate)) {
				isEqual = false;
			}
			if (gatewayId == null) {
				if (other.gatewayId != null) {
					isEqual = false;
				}
			} else if (!gatewayId.equals(other.gatewayId)) {
				isEqual = false;
			}
			if (gsmLevel != other.gsmLevel) {
				isEqual = false;
			}
			if (ip == null) {
				if (other.ip != null) {
					isEqual = false;
				}
			} else if (!ip.equals(other.ip)) {
				isEqual = false;
			}
			// A chain of else-ifs: once one flag or mode differs, the later ones in this chain are
			// not compared, since the result is already false.
			if (isDualWifiEnabled != other.isDualWifiEnabled) {
				isEqual = false;
			} else if (isVideoEnabled != other.isVideoEnabled) {
				isEqual = false;
			} else if (muteMode != other.muteMode) {
				isEqual = false;
			} else if (pairingMode != other.pairingMode) {
				isEqual = false;
			}
			// A null list equals only another null list; an empty list is not equal to null.
			if (partitions == null) {
				if (other.partitions != null) {
					isEqual = false;
				}
			} else if (!partitions.equals(other.partitions)) {
				isEqual = false;
			}
			if (secondaryWifiSettings == null) {
				if (other.secondaryWifiSettings != null) {
					isEqual = false;
				}
			} else if (!secondaryWifiSettings.equals(other.secondaryWifiSettings)) {
				isEqual = false;
			}
			if (timeZone == null) {
				if (other.timeZone != null) {
					isEqual = false;
				}
			} else if (!timeZone.equals(other.timeZone)) {
				isEqual = false;
			}
			if (userName == null) {
				if (other.userName != null) {
					isEqual = false;
				}
			} else if (!userName.equals(other.userName)) {
				isEqual = false;
			}
			if (mainUsername == null) {
				if (other.mainUsername != null) {
					isEqual = false;
				}
			} else if (!mainUsername.equals(other.mainUsername)) {
				isEqual = false;
			}
			if (vendor == null) {
				if (other.vendor != null) {
					isEqual = false;
				}
			} else if (!vendor.equals(other.vendor)) {
				isEqual = false;
			}
			if (usedStorage == null) {
				if (other.usedStorage != null) {
					isEqual = false;
				}
			} else if (!usedStorage.equals(other.usedStorage)) {
				isEqual = false;
			}
			if (sentThresholdNotificationDate == null) {
				if (other.sentThresholdNotificationDate != null) {
					isEqual = false;
				}
			} else if (!sentThresholdNotificationDate.equals(other.sentThresholdNotificationDate)) {
				isEqual = false;
			}
			if (sentMaxCapacityNotificationDate == null) {
				if (other.sentMaxCapacityNotificationDate != null) {
					isEqual = false;
				}
			} else if (!sentMaxCapacityNotificationDate.equals(other.sentMaxCapacityNotificationDate)) {
				isEqual = false;
			}
			// Last chain covers the two trigger modes, wifiLevel and wifiSettings; it stops at the
			// first difference it finds.
			if (warningMessageTriggerModeWhenSystemArmed != other.warningMessageTriggerModeWhenSystemArmed) {
				isEqual = false;
			} else if (warningMessageTriggerModeWhenSystemCustomized != other.warningMessageTriggerModeWhenSystemCustomized) {
				isEqual = false;
			} else if (wifiLevel != other.wifiLevel) {
				isEqual = false;
			} else if (wifiSettings == null) {
				if (other.wifiSettings != null) {
					isEqual = false;
				}
			} else if (!wifiSettings.equals(other.wifiSettings)) {
				isEqual = false;
			}
		}
		// True only when the parent matched, the classes match, and all 28 fields matched.
		return isEqual;
	}

	@Override
	public String toString( ) {
		// Builds a single line of name=value pairs; null references are left out entirely, while
		// numbers and booleans are always printed.
		StringBuilder builder = new StringBuilder();
		builder.append( "CustomerGatewayDetails [" );
		if (this.gatewayId != null) {
			builder.append( "gatewayId=" );
			builder.append( gatewayId );
			builder.append( ", " );
		}
		if (this.activationDate != null) {
			builder.append( "activationDate=" );
			builder.append( activationDate );
			builder.append( ", " );
		}
		if (this.firmwareUpdateDate != null) {
			builder.append( "firmwareUpdateDate=" );
			builder.append( firmwareUpdateDate );
			builder.append( ", " );
		}
		if (this.ip != null) {
			builder.append( "ip=" );
			builder.append( ip );
			builder.append( ", " );
		}
		if (this.armingMode != null) {
			builder.append( "armingMode=" );
			builder.append( armingMode );
			builder.append( ", " );
		}
		if (this.pairingMode != null) {
			builder.append( "pairingMode=" );
			builder.append( pairingMode );
			builder.append( ", " );
		}
		if (this.customerId != null) {
			builder.append( "customerId=" );
			builder.append( customerId );
			builder.append( ", " );
		}
		if (this.warningMessageTriggerModeWhenSystemArmed != null) {
			builder.append( "warningMessageTriggerModeWhenSystemArmed=" );
			builder.append( warningMessageTriggerModeWhenSystemArmed );
			builder.append( ", " );
		}
		if (this.warningMessageTriggerModeWhenSystemCustomized != null) {
			builder.append( "warningMessageTriggerModeWhenSystemCustomized=" );
			builder.append( warningMessageTriggerModeWhenSystemCustomized );
			builder.append( ", " );
		}
		// batteryLevel is always printed because an int cannot be null; a gateway that was never
		// set shows 0.
		builder.append( "batteryLevel=" );
		builder.append( batteryLevel );
		builder.append( ", " );
		if (this.connectionType != null) {
			builder.append( "connectionType=" );
			builder.append( connectionType );
			builder.append( ", " );
		}
		// Fixed block of the always-present primitives; for an otherwise empty instance the output
		// so far is "CustomerGatewayDetails [batteryLevel=0, wifiLevel=0, gsmLevel=0,
		// isVideoEnabled=false, isDualWifiEnabled=false, ".
		builder.append( "wifiLevel=" );
		builder.append( wifiLevel );
		builder.append( ", gsmLevel=" );
		builder.append( gsmLevel);
		builder.append( ", isVideoEnabled=" );
		builder.append( isVideoEnabled );
		builder.append(", isDualWifiEnabled=");
		builder.append(isDualWifiEnabled);
		builder.append( ", " );
		if (this.activeWarningMessageFile != null) {
			builder.append( "activeWarningMessageFile=" );
			builder.append( activeWarningMessageFile );
			builder.append( ", ");
		}	
		if (this.audioFiles != null) {
			builder.append( "audioFiles=" );
			// Prints the list through its own toString, so each audio file appears in order inside
			// brackets.
			builder.append( audioFiles );
			builder.append( ", " );
		}
		if (this.muteMode != null) {
			builder.append( "muteMode=" );
			builder.append( muteMode );
			builder.append( ", " );
		}
		if (this.timeZone != null) {
			builder.append( "timeZone=" );
			builder.append( timeZone );
			builder.append( ", " );
		}
		if (this.wifiSettings != null) {
			builder.append( "wifiSettings=" );
			builder.append( wifiSettings );
			builder.append( ", " );
		}
		if (this.secondaryWifiSettings != null) {
			builder.append( "secondaryWifiSettings=" );
			builder.append( secondaryWifiSettings );
			builder.append( ", " );
		}
		if (this.userName != null) {
			builder.append( "userName=" );
			builder.append( userName );
			builder.append( ", " );
		}
		if (this.mainUsername != null) {
		builder.append( "mainUsername=" );
		builder.append( mainUsername );
		builder.append( ", " );
	}
		if (this.partitions != null) {
			builder.append( "partitions=" );
			builder.append( partitions );
			builder.append( ", " );
		}
		if (this.vendor != null) {
			builder.append( "vendor=" );
			builder.append( vendor );
			builder.append( ", " );
		}
		if (this.usedStorage != null) {
			builder.append( "usedStorage=" );
			builder.append( usedStorage );
			builder.append( ", " );
		}
		if (this.sentThresholdNotificationDate != null) {
			builder.append( "sentThresholdNotificationDate=" );
			builder.append( sentThresholdNotificationDate );
			builder.append( ", " );
		}
		if (this.sentMaxCapacityNotificationDate != null) {
			builder.append( "sentMaxCapacityNotificationDate=" );
			builder.append( sentMaxCapacityNotificationDate );
			builder.append( ", " );
		}
		// Every field above ends with ", ", so the parent's text follows a separator directly and
		// the closing bracket comes after it.
		builder.append( super.toString() );
		builder.append( "]" );
		return builder.toString();
	}

}
