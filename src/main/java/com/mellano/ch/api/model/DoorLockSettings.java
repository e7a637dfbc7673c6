/*
 * Holds a door lock's mode, auto-relock switch and delay, and its list of user codes, plus a
 * one-at-a-time editing workflow for those codes. An edit starts with createEditUserCodeName for a
 * new code or setEditUserCodeName for an existing one, works on the editUserCodeName copy, and
 * ends with submitUserCodeName or cancelEditUserCodeName. While relock is on, the relock setters
 * keep the delay at 5 seconds or more. equals, hashCode and toString use only the mode, relock
 * flag, delay and code list, so edit state, the validation message and the support flag never
 * affect them.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.DoorLockMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Represents the door lock settings.
 * 
 */
public class DoorLockSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Door lock mode.
	 */
	private DoorLockMode doorLockMode;

	/**
	 * true for activated auto-relock feature.
	 */
	private boolean doorLockAutoRelock;

	/**
	 * Number of seconds to keep the lock open.
	 */
	private int doorLockAutoRelockSeconds;

	/**
	 * List of user codes
	 */
	private List<UserCodeName> doorLockUserCodeNames;

	/**
	 * Working copy being edited, null when no edit is in progress; filled by
	 * createEditUserCodeName or setEditUserCodeName and cleared by submit or cancel.
	 */
	private UserCodeName editUserCodeName = null;

	/**
	 * Chooses submitUserCodeName's branch: true appends the working copy to the list, false copies
	 * its fields back onto backupUserCodeName.
	 */
	private boolean isNewUserCodeName;
	
	/**
	 * The list entry passed to setEditUserCodeName, kept so submit can write the edited values
	 * into that same object.
	 */
	private UserCodeName backupUserCodeName;
	
	private String validationMessage = "";
	
	private boolean isUserCodesSupported = false;

	/**
	 * Basic constructor
	 */
	public DoorLockSettings() {
		doorLockAutoRelock = false;
		doorLockAutoRelockSeconds = 0;
		doorLockMode = DoorLockMode.NORMAL;
	}

	/**
	 * Assigns the fields directly, so the 5-second floor in the setters is not applied here; the
	 * code list stays null until it is first read or added to.
	 */
	public DoorLockSettings(DoorLockMode doorLockMode, boolean doorLockAutoRelock, int doorLockAutoRelockSeconds) {
		super();
		this.doorLockMode = doorLockMode;
		this.doorLockAutoRelock = doorLockAutoRelock;
		this.doorLockAutoRelockSeconds = doorLockAutoRelockSeconds;

	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
		result = prime * result + (doorLockAutoRelock ? 1231 : 1237);
		result = prime * result + doorLockAutoRelockSeconds;
		result = prime * result + (doorLockMode == null ? 0 : doorLockMode.hashCode());
		result = prime * result + (doorLockUserCodeNames != null ? doorLockUserCodeNames.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DoorLockSettings other = (DoorLockSettings) obj;
		if (doorLockAutoRelock != other.doorLockAutoRelock)
			return false;
		if (doorLockAutoRelockSeconds != other.doorLockAutoRelockSeconds)
			return false;
		// Enum constants are singletons, so comparing references is enough for the mode.
		if (doorLockMode != other.doorLockMode)
			return false;
		if (doorLockUserCodeNames == null) {
			if (other.doorLockUserCodeNames != null)
				return false;
		} else if (!doorLockUserCodeNames.equals(other.doorLockUserCodeNames))
			return false;
		return true;
	}

	public DoorLockMode getDoorLockMode() {
		return doorLockMode;
	}

	public void setDoorLockMode(DoorLockMode doorLockMode) {
		this.doorLockMode = doorLockMode;
	}

	public boolean isDoorLockAutoRelock() {
		return doorLockAutoRelock;
	}

	public void setDoorLockAutoRelock(boolean isDoorLockAutoRelock) {
		this.doorLockAutoRelock = isDoorLockAutoRelock;
		// Turning relock on with no delay set gives a default of 5 seconds, but a nonzero delay is
		// kept even below 5, e.g. setDoorLockAutoRelockSeconds(2) followed by
		// setDoorLockAutoRelock(true) leaves 2.
		if(isDoorLockAutoRelock && doorLockAutoRelockSeconds == 0) {
			this.doorLockAutoRelockSeconds = 5;
		}
	}

	public int getDoorLockAutoRelockSeconds() {
		return doorLockAutoRelockSeconds;
	}

	public void setDoorLockAutoRelockSeconds(int doorLockAutoRelockSeconds) {
		// The floor applies only while relock is already on: with relock on, 3 becomes 5 and 10
		// stays 10; with relock off, 3 stays 3.
		this.doorLockAutoRelockSeconds = (this.doorLockAutoRelock && doorLockAutoRelockSeconds < 5) ? 5 : doorLockAutoRelockSeconds;
	}

	public List<UserCodeName> getDoorLockUserCodeNames() {
		// Lazy creation lets callers add to the returned list directly without a null check.
		if (doorLockUserCodeNames == null) {
			doorLockUserCodeNames = new ArrayList<UserCodeName>();
		}
		return doorLockUserCodeNames;
	}

	public void setDoorLockUserCodeNames(List<UserCodeName> doorLockUserCodeNames) {
		this.doorLockUserCodeNames = doorLockUserCodeNames;
	}

	/**
	 * Adds a new user code name.
	 * 
	 * @param doorLockUserCodeName
	 */
	public void addDoorLockUserCodeName(UserCodeName doorLockUserCodeName) {

		if (doorLockUserCodeNames == null) {
			doorLockUserCodeNames = new ArrayList<UserCodeName>();
		}

		doorLockUserCodeNames.add(doorLockUserCodeName);

	}
	
	/**
	 * Removes an existing user code name.
	 * 
	 * @param id - id of code to delete
	 */
	public void deleteDoorLockUserCodeName(int id) {
		if(doorLockUserCodeNames != null) {
			UserCodeName userCodeNameToDelete = null;
			// Scans the whole list, so when several entries share the id only the last one found
			// is removed; an unknown id changes nothing.
			for(UserCodeName userCodeName : doorLockUserCodeNames) {
				if(id == userCodeName.getId()) {
					userCodeNameToDelete = userCodeName;
				}
			}
			if(userCodeNameToDelete != null) {
				doorLockUserCodeNames.remove(userCodeNameToDelete);
			}
		}
	}
	
	public void setEditUserCodeName(UserCodeName editUserCodeName) {
		// A null argument is ignored and leaves any edit in progress untouched.
		if(editUserCodeName !=  null) {
			backupUserCodeName = editUserCodeName;
			// Edits go to a copy, so the list entry keeps its old values until submit and a cancel
			// needs no rollback.
			this.editUserCodeName = new UserCodeName(editUserCodeName.getId(), editUserCodeName.getCode(), editUserCodeName.getName(), editUserCodeName.getStatus());
			this.isNewUserCodeName = false;
			this.validationMessage = "";
		}
		
	}
	
	public UserCodeName getEditUserCodeName() {
		return editUserCodeName;
	}
	
	public void createEditUserCodeName() {
		this.editUserCodeName = new UserCodeName();
		this.isNewUserCodeName = true;
		this.validationMessage = "";
	}

	public void cancelEditUserCodeName() {
		this.editUserCodeName = null;
		this.isNewUserCodeName = false;
		this.validationMessage = "";
	}
	
	/**
	 * Expects a pending edit from createEditUserCodeName or setEditUserCodeName. For an existing
	 * code only id, name and code are copied back, so a status change made on the copy is
	 * discarded.
	 */
	public void submitUserCodeName() {
		if(isNewUserCodeName) {
			addDoorLockUserCodeName(editUserCodeName);
		} else {
			backupUserCodeName.setId(editUserCodeName.getId());
			backupUserCodeName.setName(editUserCodeName.getName());
			backupUserCodeName.setCode(editUserCodeName.getCode());
		}
		
		this.editUserCodeName = null;
	}
	
	public void setValidationMessage(String validationMessage) {
		this.validationMessage = validationMessage;
	}
	
	/**
	 * Excluded from JAXB binding, so the validation message is not written to XML.
	 */
	@XmlTransient
	public String getValidationMessage() {
		return validationMessage;
	}

	@Override
	public String toString() {
		return "DoorLockSettings [doorLockMode=" + doorLockMode + ", isDoorLockAutoRelock=" + doorLockAutoRelock
				+ ", doorLockAutoRelockSeconds=" + doorLockAutoRelockSeconds + ", doorLockUserCodeNames="
				+ doorLockUserCodeNames + "]";
	}

	public UserCodeName getBackupUserCodeName() {
		return backupUserCodeName;
	}
	
	public boolean isUserCodesSupported() {
		return isUserCodesSupported;
	}

	public void setUserCodesSupported(boolean isUserCodesSupported) {
		this.isUserCodesSupported = isUserCodesSupported;
	}

	
}
