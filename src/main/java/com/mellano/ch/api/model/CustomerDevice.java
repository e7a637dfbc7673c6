/*
 * Device model that adds per-device settings to HomeDevice: protocol, battery, one sensor trigger
 * mode for each of the armed, customized and disarmed states, camera and siren flags, master id,
 * wifi settings, dimmer level, room and door-lock settings. The copy constructor, which clone also
 * uses, copies the fields and gives the copy its own WifiSettings. setWifiSettings merges a new
 * value into the existing settings field by field and raises a changed flag. isWifiSettingsChanged
 * reports that flag together with the settings' own dirty state. Door-lock settings are cached
 * locally and read lazily from the superclass, so equals, hashCode and isDoorLock can fill that
 * cache as a side effect.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.BatteryStatus;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.SensorTriggerMode;

import java.util.List;

public class CustomerDevice extends HomeDevice{

	/**
	 * Fixed serialization version; Java will not detect an incompatible change to the serialized
	 * fields unless this value is changed by hand.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the device protocol
	 */
	private String protocol;
	/**
	 * Free-form text that the copy constructor copies but that equals, hashCode and toString leave
	 * out.
	 */
	private String introspection;
	/**
	 * Set to true by setWifiSettings whenever it overwrites a differing field of existing
	 * settings; no method here sets it back to false.
	 */
	private boolean wifiSettingsChanged = false;
	/**
	 * Local cache of the door-lock settings; null means they have not yet been read from the
	 * superclass, see getDoorLockSettings.
	 */
	private DoorLockSettings dlSettings = null;
	/**
	 * Define if video should be recorded upon alert (true = yes)
	 */
	private boolean isRecordVideoOnAlert;
	/**
	 * Is the camera active or idle
	 */
	private boolean isActive;
	/**
	 * Holds the battery status
	 */
	private BatteryStatus batteryStatus;
	/**
	 * Holds the battery level
	 */
	private int batteryLevel;
	/**
	 * Is it a newly added device
	 */
	private boolean isNewlyAdded;
	/**
	 * Grace time in seconds
	 */
	private int graceTimeInSeconds;
	/**
	 * Sensor trigger mode when the system is armed
	 */
	private SensorTriggerMode sensorTriggerModeWhenSystemArmed;
	/**
	 * Sensor trigger mode when the system is customized
	 */
	private SensorTriggerMode sensorTriggerModeWhenSystemCustomized;
	/**
	 * Sensor trigger mode when the system is disarmed
	 */
	private SensorTriggerMode sensorTriggerModeWhenSystemDisarmed;
	/**
	 * Is it a default camera?
	 */
	private boolean isDefaultCamera;
	/**
	 * Is it a built in camera?
	 */
	private boolean isBuiltInCamera;
	/**
	 * Is it a built in siren?
	 */
	private boolean isBuiltInSiren;
	/**
	 * If slave mode is available – false/true
	 */
	private boolean isSlaveModeAvailable;
	/**
	 * Holds the master ID of the device
	 */
	private Id masterId;
	/**
	 * Holds the wifi settings, null if not set
	 */
	private WifiSettings wifiSettings;
	/**
	 * Level for dimmers.
	 */
	private int level;

	/**
	 * Part of equals, hashCode and toString like the other settings.
	 */
	private String room;


	/**
	 * Leaves every field at its Java default: null references, false flags and zero numbers.
	 */
	public CustomerDevice() {
	}

	/**
	 * Copies each field of device except dlSettings, which stays null so getDoorLockSettings
	 * reloads it from the superclass on first use. Strings, enums and the Id are shared by
	 * reference; only WifiSettings is cloned.
	 */
	public CustomerDevice(CustomerDevice device) {
		super(device);
		this.protocol = device.getProtocol();
		this.isRecordVideoOnAlert = device.isRecordVideoOnAlert();
		this.isActive = device.isActive();
		this.batteryStatus = device.getBatteryStatus();
		this.batteryLevel = device.getBatteryLevel();
		this.isNewlyAdded = device.isNewlyAdded();
		this.graceTimeInSeconds = device.getGraceTimeInSeconds();
		this.sensorTriggerModeWhenSystemArmed = device.getSensorTriggerModeWhenSystemArmed();
		this.sensorTriggerModeWhenSystemCustomized = device.getSensorTriggerModeWhenSystemCustomized();
		this.sensorTriggerModeWhenSystemDisarmed = device.getSensorTriggerModeWhenSystemDisarmed();
		this.isDefaultCamera = device.isDefaultCamera;
		this.isBuiltInCamera = device.isBuiltInCamera;
		this.isBuiltInSiren = device.isBuiltInSiren;
		this.isSlaveModeAvailable = device.isSlaveModeAvailable;
		this.masterId = device.getMasterId();
		this.introspection = device.getIntrospection();
		// A private clone is needed because setWifiSettings edits the stored object in place, so a
		// shared instance would let edits on the copy alter the source.
		if(device.getWifiSettings() != null) {
			try {
				this.wifiSettings = device.getWifiSettings().clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		// This reads isWifiSettingsChanged(), not the raw field, so a source whose settings are
		// dirty gives the copy a true flag even when the source's own flag is false.
		this.wifiSettingsChanged = device.isWifiSettingsChanged();
		this.level = device.getLevel();
		this.room = device.getRoom();
	}

	/**
	 * Calls super() with no device, so HomeDevice state starts at its defaults, and introspection
	 * is not set. wifiSettings is stored as given, so the caller's object is shared.
	 */
	public CustomerDevice(String protocol, boolean isRecordVideoOnAlert, boolean isActive, BatteryStatus batteryStatus,
			int batteryLevel, boolean isNewlyAdded, int graceTimeInSeconds,
			SensorTriggerMode sensorTriggerModeWhenSystemArmed,
			SensorTriggerMode sensorTriggerModeWhenSystemCustomized,
			SensorTriggerMode sensorTriggerModeWhenSystemDisarmed, boolean isDefaultCamera, boolean isBuiltInCamera,
			boolean isBuiltInSiren, boolean isSlaveModeAvailable, Id masterId, WifiSettings wifiSettings, boolean wifiSettingsChanged, DoorLockSettings dlSettings, int level, String room) {
		super();
		this.protocol = protocol;
		this.isRecordVideoOnAlert = isRecordVideoOnAlert;
		this.isActive = isActive;
		this.batteryStatus = batteryStatus;
		this.batteryLevel = batteryLevel;
		this.isNewlyAdded = isNewlyAdded;
		this.graceTimeInSeconds = graceTimeInSeconds;
		this.sensorTriggerModeWhenSystemArmed = sensorTriggerModeWhenSystemArmed;
		this.sensorTriggerModeWhenSystemCustomized = sensorTriggerModeWhenSystemCustomized;
		this.sensorTriggerModeWhenSystemDisarmed = sensorTriggerModeWhenSystemDisarmed;
		this.isDefaultCamera = isDefaultCamera;
		this.isBuiltInCamera = isBuiltInCamera;
		this.isBuiltInSiren = isBuiltInSiren;
		this.isSlaveModeAvailable = isSlaveModeAvailable;
		this.masterId = masterId;
		this.wifiSettings = wifiSettings;
		this.wifiSettingsChanged = wifiSettingsChanged;
		this.dlSettings = dlSettings;
		this.level = level;
		this.room = room;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * Shortens the superclass name to its first limit-2 characters plus "...", giving limit+1
	 * characters in all. For example, "Kitchen" with limit 5 becomes "Kit...". Needs a non-null
	 * name and limit of at least 2, or substring throws.
	 */
	public String getLimitedName(int limit, boolean splitByWord) {
		boolean switchName = false;
		String tempName = super.getName();
		// In word mode the whole name is cut when any single word is longer than limit: "Living
		// room" with limit 5 gives "Liv..." because "Living" has 6 letters. A long name made only
		// of short words is returned unchanged.
		if(splitByWord) {
			String[] words = tempName.split(" ");
			for(String word : words) {
				if(word.length() > limit) {
					switchName = true;
				}
			}
			if(switchName) {
				tempName = tempName.substring(0, limit-2)+"...";
			}
		} else {
			if(tempName.length() > limit) {
				tempName = tempName.substring(0, limit-2)+"...";
			}
		}
		return tempName;
	}

	public boolean isRecordVideoOnAlert() {
		return isRecordVideoOnAlert;
	}

	public void setRecordVideoOnAlert(boolean isRecordVideoOnAlert) {
		this.isRecordVideoOnAlert = isRecordVideoOnAlert;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public BatteryStatus getBatteryStatus() {
		return batteryStatus;
	}

	public void setBatteryStatus(BatteryStatus batteryStatus) {
		this.batteryStatus = batteryStatus;
	}

	public void setBatteryLevel(int batteryLevel) {
		this.batteryLevel = batteryLevel;

	}
	public int getBatteryLevel() {
		return this.batteryLevel;
	}

	/**
	 * Delegates to the superclass group list.
	 */
	public List<String> getDeviceProductGroups(){
		return getGroups();
	}

	public boolean isNewlyAdded() {
		return isNewlyAdded;
	}

	/**
	 * @return the room
	 */
	public String getRoom() {
		return room;
	}

	/**
	 * @param room the room to set
	 */
	public void setRoom(String room) {
		this.room = room;
	}

	public void setNewlyAdded(boolean isNewlyAdded) {
		this.isNewlyAdded = isNewlyAdded;
	}

	public int getGraceTimeInSeconds() {
		return graceTimeInSeconds;
	}

	public void setGraceTimeInSeconds(int graceTimeInSeconds) {
		this.graceTimeInSeconds = graceTimeInSeconds;
	}

	public SensorTriggerMode getSensorTriggerModeWhenSystemArmed() {
		return sensorTriggerModeWhenSystemArmed;
	}

	public void setSensorTriggerModeWhenSystemArmed(SensorTriggerMode sensorTriggerModeWhenSystemArmed) {
		this.sensorTriggerModeWhenSystemArmed = sensorTriggerModeWhenSystemArmed;
	}

	public SensorTriggerMode getSensorTriggerModeWhenSystemCustomized() {
		return sensorTriggerModeWhenSystemCustomized;
	}

	public void setSensorTriggerModeWhenSystemCustomized(SensorTriggerMode sensorTriggerModeWhenSystemCustomized) {
		this.sensorTriggerModeWhenSystemCustomized = sensorTriggerModeWhenSystemCustomized;
	}

	public SensorTriggerMode getSensorTriggerModeWhenSystemDisarmed() {
		return sensorTriggerModeWhenSystemDisarmed;
	}

	public void setSensorTriggerModeWhenSystemDisarmed(SensorTriggerMode sensorTriggerModeWhenSystemDisarmed) {
		this.sensorTriggerModeWhenSystemDisarmed = sensorTriggerModeWhenSystemDisarmed;
	}

	public boolean isDefaultCamera() {
		return isDefaultCamera;
	}

	public void setDefaultCamera(boolean isDefaultCamera) {
		this.isDefaultCamera = isDefaultCamera;
	}

	public boolean isSlaveModeAvailable() {
		return isSlaveModeAvailable;
	}

	public void setSlaveModeAvailable(boolean isSlaveModeAvailable) {
		this.isSlaveModeAvailable = isSlaveModeAvailable;
	}

	public boolean isBuiltInCamera() {
		return isBuiltInCamera;
	}

	public void setBuiltInCamera(boolean isBuiltInCamera) {
		this.isBuiltInCamera = isBuiltInCamera;
	}

	public boolean isBuiltInSiren() {
		return isBuiltInSiren;
	}

	public void setBuiltInSiren(boolean isBuiltInSiren) {
		this.isBuiltInSiren = isBuiltInSiren;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Decided only by membership of the Dimmers product group.
	 */
	public boolean isDimmer() {
		return isBelongToProductGroup(ProductGroup.Dimmers);
	}

	/**
	 * Decided by the presence of door-lock settings, not by product group; calling it may fill the
	 * dlSettings cache.
	 */
	public boolean isDoorLock() {
		return (getDoorLockSettings() != null);
	}

	/**
	 * Dimmers are checked first, so a device that is in Dimmers and also in Plugs reports its
	 * level as text, for example level 40 gives "40". The four other listed groups report the name
	 * of getStatus(), and any other device gets an empty string. A null status in those groups
	 * would throw NullPointerException.
	 */
	public String getState() {
		String state = "";
		if(isBelongToProductGroup(ProductGroup.Dimmers)) {
			state = "" + getLevel();
		} else if (isBelongToProductGroup(ProductGroup.Plugs) ||
				isBelongToProductGroup(ProductGroup.DoorSensors) ||
				isBelongToProductGroup(ProductGroup.Sirens) ||
				isBelongToProductGroup(ProductGroup.DoorLocks)) {
			state = getStatus().name();
		}
		return state;
	}

	/**
	 * True when the children list has at least one entry; getChildren() must not return null.
	 */
	public boolean isParentDevice() {
		return getChildren().size() != 0;
	}

	@Override
	public WifiSettings getWifiSettings() {
		return wifiSettings;
	}

	/**
	 * A null argument is ignored and the current settings are kept. The first non-null value is
	 * stored by reference without raising the changed flag. Later values are merged into the
	 * stored object one field at a time: with stored ssid "A" and key "k", a new value with ssid
	 * "B" and key "k" copies only the ssid and sets the flag.
	 */
	@Override
	public void setWifiSettings(WifiSettings wifiSettings) {
		if(wifiSettings != null) {
			if(this.wifiSettings != null) {
				// SSID and key are compared with equals, so the stored object must hold non-null
				// values for both; encryption type and mode are compared with !=.
				if(!this.wifiSettings.getSsid().equals(wifiSettings.getSsid())) {
					this.wifiSettingsChanged = true;
					this.wifiSettings.setSsid(wifiSettings.getSsid());
				}
				if(this.wifiSettings.getEncryptionType() != wifiSettings.getEncryptionType()) {
					this.wifiSettingsChanged = true;
					this.wifiSettings.setEncryptionType(wifiSettings.getEncryptionType());
				}
				if(!this.wifiSettings.getKey().equals(wifiSettings.getKey())) {
					this.wifiSettingsChanged = true;
					this.wifiSettings.setKey(wifiSettings.getKey());
				}
				if(this.wifiSettings.getMode() != wifiSettings.getMode()) {
					this.wifiSettingsChanged = true;
					this.wifiSettings.setMode(wifiSettings.getMode());
				}
			} else {
				this.wifiSettings = wifiSettings;
			}
		}
	}

	public String getIntrospection() {
		return introspection;
	}

	public void setIntrospection(String introspection) {
		this.introspection = introspection;
	}

	/**
	 * True when a merge has changed a field or when the settings object itself reports being
	 * dirty.
	 */
	public boolean isWifiSettingsChanged() {
		return wifiSettingsChanged || (wifiSettings != null && wifiSettings.isDirty());
	}

	public Id getMasterId() {
		return masterId;
	}
	
	public void setMasterId(Id masterId) {
		this.masterId = masterId;
	}

	/**
	 * Writes both the superclass and the cache so the two stay in step; passing null clears the
	 * cache, and the next read falls back to the superclass.
	 */
	@Override
	public void setDoorLockSettings(DoorLockSettings dlSettings) {
		super.setDoorLockSettings(dlSettings);
		this.dlSettings = dlSettings;
	}

	/**
	 * Lazy read: when the cache is null the superclass value is fetched and stored. If that value
	 * is also null, every call asks the superclass again.
	 */
	@Override
	public DoorLockSettings getDoorLockSettings(){
		if(this.dlSettings != null) {
			return this.dlSettings;
		}else {
			this.dlSettings = super.getDoorLockSettings();
			return this.dlSettings;
		}
	}

	/**
	 * Looks up the superclass attribute keyed "device.external.serial".
	 */
	public String getDeviceExternalSerial() {
		return getDeviceAttributeValue("device.external.serial");
	}

	/**
	 * Leaves out introspection, isSlaveModeAvailable, masterId and dlSettings.
	 */
	@Override
	public String toString() {
		return "CustomerDevice [" + super.toString() + ", protocol=" + protocol + ", isRecordVideoOnAlert=" + isRecordVideoOnAlert
				+ ", isActive=" + isActive + ", batteryStatus=" + batteryStatus + ", batteryLevel=" + batteryLevel
				+ ", isNewlyAdded=" + isNewlyAdded + ", graceTimeInSeconds=" + graceTimeInSeconds
				+ ", sensorTriggerModeWhenSystemArmed=" + sensorTriggerModeWhenSystemArmed
				+ ", sensorTriggerModeWhenSystemCustomized=" + sensorTriggerModeWhenSystemCustomized
				+ ", sensorTriggerModeWhenSystemDisarmed=" + sensorTriggerModeWhenSystemDisarmed + ", isDefaultCamera="
				+ isDefaultCamera + ", isBuiltInCamera=" + isBuiltInCamera + ", isBuiltInSiren=" + isBuiltInSiren
				+ ", wifiSettings=" + wifiSettings + ", wifiSettingsChanged=" + wifiSettingsChanged + ", level=" + level
				+ ", room=" + room + "]";
	}

	/**
	 * Builds the copy through the copy constructor instead of Object.clone. This body throws no
	 * CloneNotSupportedException itself, because a failed WifiSettings clone is caught inside the
	 * constructor.
	 */
	@Override
	public CustomerDevice clone() throws CloneNotSupportedException {
		return new CustomerDevice(this);
	}

	/**
	 * Folds the superclass hash and each field that equals compares into a running total with
	 * multiplier 31; booleans add 1231 or 1237, as Boolean.hashCode does. Door-lock settings are
	 * read through the getter, so hashing can fill the cache. The raw changed flag is hashed, not
	 * isWifiSettingsChanged().
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + batteryLevel;
		result = prime * result + ((batteryStatus == null) ? 0 : batteryStatus.hashCode());
		result = prime * result + ((getDoorLockSettings() == null) ? 0 : getDoorLockSettings().hashCode());
		result = prime * result + graceTimeInSeconds;
		result = prime * result + (isActive ? 1231 : 1237);
		result = prime * result + (isBuiltInCamera ? 1231 : 1237);
		result = prime * result + (isBuiltInSiren ? 1231 : 1237);
		result = prime * result + (isDefaultCamera ? 1231 : 1237);
		result = prime * result + (isNewlyAdded ? 1231 : 1237);
		result = prime * result + (isRecordVideoOnAlert ? 1231 : 1237);
		result = prime * result + (isSlaveModeAvailable ? 1231 : 1237);
		result = prime * result + level;
		result = prime * result + ((masterId == null) ? 0 : masterId.hashCode());
		result = prime * result + ((protocol == null) ? 0 : protocol.hashCode());
		result = prime * result + ((room == null) ? 0 : room.hashCode());
		result = prime * result
				+ ((sensorTriggerModeWhenSystemArmed == null) ? 0 : sensorTriggerModeWhenSystemArmed.hashCode());
		result = prime * result
				+ ((sensorTriggerModeWhenSystemCustomized == null) ? 0 : sensorTriggerModeWhenSystemCustomized.hashCode());
		result = prime * result
				+ ((sensorTriggerModeWhenSystemDisarmed == null) ? 0 : sensorTriggerModeWhenSystemDisarmed.hashCode());
		result = prime * result + ((wifiSettings != null) ? wifiSettings.hashCode() : 0);
		result = prime * result + (wifiSettingsChanged ? 1231 : 1237);
		return result;
	}

	/**
	 * Compares the same fields that hashCode uses, after the superclass check, so equal objects
	 * hash equally; introspection is ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// The exact-class test means a subclass instance never equals a CustomerDevice, even with
		// matching fields.
		if (getClass() != obj.getClass())
			return false;
		CustomerDevice other = (CustomerDevice) obj;
		if (batteryLevel != other.batteryLevel)
			return false;
		if (batteryStatus != other.batteryStatus)
			return false;
		if (graceTimeInSeconds != other.graceTimeInSeconds)
			return false;
		if (isActive != other.isActive)
			return false;
		if (isBuiltInCamera != other.isBuiltInCamera)
			return false;
		if (isBuiltInSiren != other.isBuiltInSiren)
			return false;
		if (isDefaultCamera != other.isDefaultCamera)
			return false;
		if (isNewlyAdded != other.isNewlyAdded)
			return false;
		if (isRecordVideoOnAlert != other.isRecordVideoOnAlert)
			return false;
		if (isSlaveModeAvailable != other.isSlaveModeAvailable)
			return false;
		if (level != other.level)
			return false;
		if (masterId == null) {
			if (other.masterId != null)
				return false;
		} else if (!masterId.equals(other.masterId))
			return false;
		if (protocol == null) {
			if (other.protocol != null)
				return false;
		} else if (!protocol.equals(other.protocol))
			return false;
		if (room == null) {
			if (other.room != null)
				return false;
		} else if (!room.equals(other.room))
			return false;
		if (sensorTriggerModeWhenSystemArmed != other.sensorTriggerModeWhenSystemArmed)
			return false;
		if (sensorTriggerModeWhenSystemCustomized != other.sensorTriggerModeWhenSystemCustomized)
			return false;
		if (sensorTriggerModeWhenSystemDisarmed != other.sensorTriggerModeWhenSystemDisarmed)
			return false;
		// Both sides go through the getter, so the comparison may load either object's door-lock
		// cache from its superclass.
		if (getDoorLockSettings() == null) {
			if (other.getDoorLockSettings() != null)
				return false;
		} else if (!getDoorLockSettings().equals(other.getDoorLockSettings()))
			return false;
		if (wifiSettings == null) {
			if (other.wifiSettings != null)
				return false;
		} else if (!wifiSettings.equals(other.wifiSettings))
			return false;
		// The raw flag is compared, not the dirty state, matching hashCode.
		if (wifiSettingsChanged != other.wifiSettingsChanged)
			return false;
		return true;
	}

}
