/*
 * Holds one wifi configuration (ssid, encryption type, key, mode, hidden flag and a status string)
 * and tracks edits to it. Every data setter except setStatus does nothing while readOnly is set.
 * Otherwise a setter raises the dirty flag when the value really changes, and the flag stays up
 * until clearDirty is called. Validation methods check the ssid length and the key format for the
 * chosen encryption. Comparison methods tell a summary change apart from a change of the hidden
 * flag alone. switchWifiModeTo and clearWifiSettings null the network fields, so readers must
 * allow a null ssid, encryptionType and key.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.WifiEncryptionType;
import com.mellano.ch.api.model.enums.WifiMode;
import com.mellano.ch.api.model.enums.WifiStatus;

import java.io.Serializable;
import java.util.regex.Pattern;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WifiSettings implements Serializable, Cloneable{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(WifiSettings.class);
	/**
	 * Matches a non-empty run of hex digits only; it is used for the hex forms of WEP and WPA
	 * keys.
	 */
	private static final transient Pattern HEX_DIGITS = Pattern.compile("[0-9A-Fa-f]+");
	/**
	 * Raised by any setter that changes a value and by clearWifiSettings; only clearDirty lowers
	 * it.
	 */
	private boolean dirty = false;
	@XmlTransient
	private boolean dirtyMode = false;
	@XmlTransient
	private boolean readOnly = false;
	
	private String ssid;
	private WifiEncryptionType encryptionType;
	private String key;
	private WifiMode mode;
	private boolean hidden;
	private String status;
	
	/**
	 * Starts as an open network with an empty ssid in CLIENT mode with the SUCCESS status value,
	 * so isEmpty is true.
	 */
	public WifiSettings() {
		this.ssid = "";
		this.encryptionType = WifiEncryptionType.NONE;
		this.key = "";
		this.mode = WifiMode.CLIENT;
		this.hidden = false;
		this.status = WifiStatus.SUCCESS.getValue();
	}
	
	/**
	 * Copies the six data fields only, so dirty, dirtyMode and readOnly start false in the copy;
	 * clone relies on this.
	 */
	public WifiSettings(WifiSettings reference) {
		this.encryptionType = reference.encryptionType;
		this.key = reference.key;
		this.ssid = reference.ssid;
		this.mode = reference.mode;
		this.hidden = reference.hidden;
		this.status = reference.status;
	}
	
	public WifiSettings(String ssid, WifiEncryptionType encryptionType, String key, WifiMode mode, boolean hidden,
			String status) {
		this.ssid = ssid;
		this.encryptionType = encryptionType;
		this.key = key;
		this.mode = mode;
		this.hidden = hidden;
		this.status = status;
	}

	/**
	 * Runs the no-argument constructor first, so status gets the SUCCESS value, which this
	 * overload does not take.
	 */
	public WifiSettings(WifiEncryptionType encryptionType, String key, String ssid, WifiMode mode, boolean hidden) {
		this();
		this.encryptionType = encryptionType;
		this.key = key;
		this.ssid = ssid;
		this.mode = mode;
		this.hidden = hidden;
	}
	
	@XmlElement(required = true)
	public String getSsid() {
		return ssid;
	}
	public void setSsid(String newSsid) {
		if (!readOnly) {
			// A current null counts as a change, and equals is false for a null newSsid, so
			// clearing a non-null ssid also marks the object dirty.
			if (this.ssid == null || this.ssid.equals(newSsid) == false) {
				this.dirty = true;
				logger.debug("setSsid setDirty=true ssid={}, newSsid={}, this : {}", this.ssid, newSsid, this.toString());
			}
			this.ssid = newSsid;
		}
	}
	
	@XmlElement(required = true)
	public WifiEncryptionType getEncryptionType() {
		return encryptionType;
	}
	public void setEncryptionType(WifiEncryptionType encryptionType) {
		// A null type is ignored, so this setter never clears encryptionType; only
		// clearWifiSettings and switchWifiModeTo do that.
		if (!readOnly && encryptionType!=null) {
			if (this.encryptionType != encryptionType) {
				this.dirty = true;
				logger.debug("setEncryptionType setDirty=true encryptionType={}, newEncryptionType={}, this : {}", 
						this.encryptionType, encryptionType, this.toString());
			}
			this.encryptionType = encryptionType;
			// Choosing NONE empties the key, so the object then passes the NONE branch of
			// isValidKey.
			if(encryptionType == WifiEncryptionType.NONE){
				this.key = "";
			}
		}
	}
	
	public String getKey() {
		return key;
	}
	public void setKey(String newKey) {
		if (!readOnly) {
			if (this.key == null || this.key.equals(newKey) == false) {
				this.dirty = true;
				logger.debug("setKey setDirty=true, this : {}", this.toString());
			}
			this.key = newKey;
		}
	}

	/**
	 * Mode and hidden are not looked at, so an object in any mode with no ssid, no key and no
	 * encryption counts as empty.
	 */
	public boolean isEmpty(){
		return (
			(ssid == null || ssid.isEmpty()) && 
			(encryptionType == null || encryptionType == WifiEncryptionType.NONE) && 
			(key == null || key.isEmpty()));
	}

	/**
	 * True when ssid is null, or when any encryption other than NONE (null included) has an empty
	 * ssid or a missing key; an open network with an empty ssid is not undefined.
	 */
	public boolean isUndefined(){
		return (
			ssid == null || 
			(encryptionType != WifiEncryptionType.NONE && (ssid.isEmpty() || key == null || key.isEmpty())));
	}
	
	/**
	 * Needs a 1 to 32 character ssid, a mode and an encryption type; for NONE the key must be null
	 * or empty, otherwise it must be non-empty and pass isValidKey.
	 */
	public boolean isAllDataDefined(){
		return (
			ssid != null 
			&& !ssid.isEmpty() 
			&& isValidSsid() 
			&& mode != null 
			&& encryptionType != null
			&& ((encryptionType.equals(WifiEncryptionType.NONE) && (key == null || key.isEmpty()))
				|| (!encryptionType.equals(WifiEncryptionType.NONE) && key != null && !key.isEmpty() && isValidKey()))
		);
	}
	
	public boolean isValidSsid() {
		// The length counts UTF-16 chars, not bytes.
		return ssid != null && ssid.length() > 0 && ssid.length() <= 32;
	}
	
	public boolean isValidKey() {
		boolean valid = false;
		if(WifiEncryptionType.NONE == encryptionType){	//no key
			if(key == null || key.length() == 0){
				valid = true;
			}
		} else{		//some key
			if(key != null && key.length() > 0){
				int length = key.length();
				if(WifiEncryptionType.WEP == encryptionType){
					// WEP accepts 5 or 13 characters of any kind, or 10 or 26 hex digits:
					// "0123456789" passes, "012345678Z" fails.
					if(length == 5 || length == 13 || 
						((length == 10 || length == 26) && HEX_DIGITS.matcher(key).matches())){
						valid = true;
					}
				} else if(WifiEncryptionType.WPA == encryptionType || WifiEncryptionType.WPA2 == encryptionType){
					// WPA and WPA2 accept 8 to 63 characters of any kind, exactly 64 only if all
					// are hex digits, and nothing longer; any other or null type with a key stays
					// invalid.
					if(length >= 8 && length < 64){
						valid = true;
					} else if(length == 64){
						valid = HEX_DIGITS.matcher(key).matches();
					}
				}
			}
		}
		return valid;
	}
	
	/** Checks if wifi Settings updated, except 'hidden' field
	 */
	public boolean isWifiSummarySettingsUpdated(WifiSettings settings){
		boolean updated = false;
 		// Null and the empty string count as equal, so a key of "" here and null in settings is no
 		// change.
 		boolean keysAreEqual = (settings.key == null && "".equals(this.key)) || 
				  ("".equals(settings.key) && this.key == null) ||
				  (settings.key == null && this.key == null) ||
				  (this.key != null && settings.key != null && settings.key.equals(this.key));

		boolean ssidAreEqual = (settings.ssid == null && "".equals(this.ssid)) || 
				  ("".equals(settings.ssid) && this.ssid == null) ||
				  (settings.ssid == null && this.ssid == null) ||
				  (this.ssid != null && settings.ssid != null && settings.ssid.equals(this.ssid));
		
		// Hidden and status are ignored; the enum fields compare by identity, which is exact for
		// constants.
		updated = !keysAreEqual || !ssidAreEqual || settings.encryptionType != this.encryptionType || settings.mode != this.mode;
		
		return updated;
	}

	/** Checks if only the 'hidden' field of non-empty wifi Settings is updated
	 */
	public boolean isWifiHiddenUpdated(WifiSettings settings){
		boolean updated = true;
		// An empty object never reports a hidden change: with this hidden false and ssid "home", a
		// settings hidden true gives true, but if this is empty the result is false.
		boolean hiddenAreEqual =  settings.hidden == this.hidden || isEmpty();
		updated = hiddenAreEqual ? !updated : updated;
		return updated;
	}
	
	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Lowers only dirty; dirtyMode keeps its value.
	 */
	public void clearDirty() {
		this.dirty = false;
		logger.debug("clearDirty this : {}", this.toString());
	}
	
	@XmlElement(required = true)
	public WifiMode getMode() {
		return mode;
	}
	public void setMode(WifiMode mode) {
		if (!readOnly) {
			if (this.mode != mode) {
				this.dirty = true;
				logger.debug("setMode setDirty=true mode={}, newMode={}, this : {}", 
						this.mode, mode, this.toString());
				
			}
			this.mode = mode;
		}
	}
	
	public boolean isHidden() {
		return hidden;
	}
	public void setHidden(boolean hidden) {
		if (!readOnly) {
			if (this.hidden != hidden) {
				this.dirty = true;
				logger.debug("setHidden setDirty=true hidden={}, newhidden={}, this : {}",
						this.hidden, hidden, this.toString());
			}
			this.hidden = hidden;
		}
	}

	@XmlTransient
	public boolean isDirtyMode() {
		return dirtyMode;
	}

	public void setDirtyMode(boolean dirtyMode) {
		this.dirtyMode = dirtyMode;
	}
	/**
	 * mode must be the exact name of a WifiMode constant for valueOf; the network fields are
	 * nulled and hidden reset even when the mode is unchanged, but dirty is raised only on a
	 * change of name.
	 */
	public void switchWifiModeTo(String mode) {
		if (!readOnly) {
			if (!this.mode.name().equals(mode)) {
				this.dirty = true;
				this.dirtyMode = true;
				logger.debug("switchWifiModeTo setDirty=true mode={}, newmode={}, this : {}", 
						this.mode, mode, this.toString());
			}
			this.mode = WifiMode.valueOf(mode);
			this.hidden = false;
			this.ssid = null;
			this.encryptionType = null;
			this.key = null;
		}
	}
	
	/**
	 * Marks dirty even if the fields were already null; mode, hidden and status are kept.
	 */
	public void clearWifiSettings(){
		if (!readOnly) {
			this.dirty = true;
			logger.debug("clearWifiSettings setDirty=true, this : {}", this.toString());
			this.ssid = null;
			this.encryptionType = null;
			this.key = null;
		}
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Returns false, not null, when mode is null.
	 */
	public Boolean isServerMode() {
		return mode == WifiMode.SERVER;
	}
	
	public Boolean isClientMode() {
		return mode == WifiMode.CLIENT;
	}
	
	public String getStatus() {
		return status;
	}
	
	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares, so equal objects hash alike; hidden
		// goes in through its string form "true" or "false".
		int result = (31
				+ ((ssid == null) ? 0 : ssid.hashCode()))
				* 31
				+ ((encryptionType == null) ? 0 : encryptionType.hashCode());
		result = 31 * result + ((key == null) ? 0 : key.hashCode());
		result = 31 * result + ((mode == null) ? 0 : mode.hashCode());
		result = 31 * result + ("" + hidden).hashCode();
		result = 31 * result + (status != null ? status.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (this == obj)
			return result;
		if (obj == null)
			result = false;
		else if (getClass() != obj.getClass())
			result = false;
		else {
			WifiSettings other = (WifiSettings) obj;
			if (encryptionType == null) {
				if (other.encryptionType != null)
					return false;
			} else if (!encryptionType.equals(other.encryptionType))
				return false;
			if (key == null) {
				if (other.key != null)
					return false;
			} else if (!key.equals(other.key))
				return false;
			if (mode == null) {
				if (other.mode != null)
					return false;
			} else if (!mode.equals(other.mode))
				return false;
			// The tracking flags dirty, dirtyMode and readOnly take no part in equality.
			if (hidden != other.hidden)
				result = false;
			else {
				if (ssid == null) {
					if (other.ssid != null)
						return false;
				} else if (!ssid.equals(other.ssid))
					return false;
				if (status == null) {
					if (other.status != null)
						result = false;
				} else if (!status.equals(other.status))
					result = false;
			}
		
		}
		return result;
	}

	@Override
	public String toString() {
		// Prints **** for a non-null key, so the setters' debug logs, which include toString, do
		// not show it.
		return "WifiSettings [ssid=" + ssid + ", encryptionType="
				+ encryptionType + ", key=" + (key == null ? null : "****") + ", mode=" + mode
				+ ", hidden=" + hidden + ", status=" + status + ", dirty=" + dirty
				+ "]";
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	
	@Override
	protected WifiSettings clone() throws CloneNotSupportedException {
		return new WifiSettings(this);
	}
}
