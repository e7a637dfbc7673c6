/*
 * Builds the display title of a log record by filling a positional argument array and running
 * MessageFormat over the record's title text template. A null reason, EXTERNAL_REASON or a
 * provider other than CH get one fixed eight-slot layout; every other reason gets its own slot
 * layout from the switch. Any exception is logged and null is returned.
 */
package com.mellano.ch.utils;

import com.mellano.ch.api.model.LogRecord;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.ScenarioActionStatus;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class APIUtil {
	private static Logger logger = LoggerFactory.getLogger(APIUtil.class);
	/*
	 * Fills the format arguments according to the log record reason and formats
	 * the record's title text. Returns null if formatting fails.
	 */
	public static String getLogRecordTitleText(LogRecord lLogRecord, Object[] argVals) {
		String formattedTitleText = null;
		try {
			// An array the caller passes in is filled in place, so the caller sees these writes,
			// and slots the chosen branch does not write keep whatever the caller put there.
			if (argVals == null) {
				// Slots 0, 1, 3 and 5 start at 0 and slots 2, 4, 6 and 7 at null; index 7 is the
				// highest slot written below, so a caller array shorter than eight ends in a
				// caught exception and a null result.
				argVals = new Object[] { 0, 0, null, 0, null, 0, null, null};
			}
			String enteredUserDisplayName;

			// The display name counts only when it is not null, not blank and not the literal text
			// "null"; otherwise the username is used, which may itself be null.
			if (lLogRecord.getUserDisplayName() != null && lLogRecord.getUserDisplayName().trim().length()>0 && !lLogRecord.getUserDisplayName().equals("null")) {
				enteredUserDisplayName = lLogRecord.getUserDisplayName();
			} else {
				enteredUserDisplayName = lLogRecord.getUsername();
			}

			// A record with another reason but a null provider goes to the switch, where the
			// provider check at the end leaves the result null.
			if(lLogRecord.getReason()== null || lLogRecord.getReason() == LogRecordReason.EXTERNAL_REASON
				|| (lLogRecord.getProvider() != null && !Constants.CH_PROVIDER.equals(lLogRecord.getProvider()))) {
					argVals[0] = lLogRecord.getSensorName();
					if (lLogRecord.getPartitionId() != null) {
						argVals[1] = 1;
						argVals[2] = lLogRecord.getPartitionId().getId();
					}
					if (lLogRecord.getUserCode() != null
							|| (enteredUserDisplayName != null && !enteredUserDisplayName.equals("null"))) {
						argVals[3] = 1;
						// The display name can be null here only when the username was too, and
						// then the user code's id is used.
						argVals[4] = (enteredUserDisplayName != null ? enteredUserDisplayName : lLogRecord.getUserCode().getId());
					}
					// Slot 5 is 1 only when a user code with an id exists, and slot 6 then holds
					// that id, else the display name.
					argVals[5] = (lLogRecord.getUserCode() != null && lLogRecord.getUserCode().getId() != null) ? 1 : 0;
					argVals[6] = (lLogRecord.getUserCode() != null && lLogRecord.getUserCode().getId() != null
							? lLogRecord.getUserCode().getId() : enteredUserDisplayName);
					argVals[7] = lLogRecord.getDeviceOperated();
					formattedTitleText = MessageFormat.format(lLogRecord.getTitleText(), argVals);
			} else {
				switch (lLogRecord.getReason()) {
				case ARM_REQUEST_FROM_ALEXA:
				case ARM_REQUEST_FROM_GOOGLE:
				case ARM_REQUEST_FROM_IFTTT:
				case ARM_REQUEST_FROM_MOBILE:
				case ARM_REQUEST_FROM_WEB:
				case ARM_HOME_REQUEST_FROM_ALEXA:
				case ARM_HOME_REQUEST_FROM_GOOGLE:
				case ARM_HOME_REQUEST_FROM_IFTTT:
				case ARM_HOME_REQUEST_FROM_MOBILE:
				case ARM_HOME_REQUEST_FROM_WEB:
				case DISARM_REQUEST_FROM_ALEXA:
				case DISARM_REQUEST_FROM_GOOGLE:
				case DISARM_REQUEST_FROM_IFTTT:
				case DISARM_REQUEST_FROM_MOBILE:
				case DISARM_REQUEST_FROM_WEB:
					
					argVals[0] = lLogRecord.getSensorName();
					if (lLogRecord.getPartitionId() != null) {
						argVals[1] = 1;
						argVals[2] = lLogRecord.getPartitionId().getId();
					}
					if (lLogRecord.getUserCode() != null
							|| (enteredUserDisplayName != null && !enteredUserDisplayName.equals("null"))) {
						argVals[3] = 1;
						argVals[4] = (enteredUserDisplayName != null ? enteredUserDisplayName : lLogRecord.getUserCode().getId());
					}
					break;
				case PROTECTION_ARMED:
				case PROTECTION_DISARMED:
				case PERSONALIZED_PROTECTION_ARMED:
					// These reasons use a shifted layout: slot 0 is the flag and slot 1 the name.
					if (enteredUserDisplayName != null) {
						argVals[0] = 1;
						argVals[1] = enteredUserDisplayName; // User display name
					}
					break;
				case DELAYED_EVENT:
				case CANCEL_DELAYED_EVENT:
					argVals[0] = lLogRecord.getScenarioName();
					if (lLogRecord.getSensorName() != null) {
						argVals[1] = 1;
						argVals[2] = lLogRecord.getSensorName();
					} else if (enteredUserDisplayName != null && !enteredUserDisplayName.equals("null")) {
						argVals[1] = 1;
						argVals[2] = enteredUserDisplayName;
					}
					break;
				case ALERT_MESSAGE_SENT_BY_SCENARIO:
					// With a reference name, slot 0 is 0 and slot 2 holds the name; without one,
					// slot 0 is 1 and slot 2 keeps its earlier value.
					if (lLogRecord.getReferenceObjectName() != null) {
						argVals[0] = 0;
						argVals[2] = lLogRecord.getReferenceObjectName();
					} else {
						argVals[0] = 1;
					}
					argVals[1] = lLogRecord.getScenarioName();
					break;
				case SCENARIO_CANCELED:
				case SCENARIO_CANCEL_DONE:
				case SCENARIO_STARTED:
				case SCENARIO_EXECUTED:
					argVals[0] = lLogRecord.getScenarioName();
					// Also rejects the literal text "null null".
					if (enteredUserDisplayName != null && !enteredUserDisplayName.equals("null") && !enteredUserDisplayName.equals("null null")) {
						argVals[1] = 1;
						argVals[2] = enteredUserDisplayName;
					}
					break;
				case SCENARIO_ACTION_STATUS:
					argVals[0] = lLogRecord.getScenarioName();
					argVals[1] = lLogRecord.getSensorName();
					if (lLogRecord.getScenarioActionType() != null) {
						// A THERMOSTAT reference forces slot 2 to 0 instead of the action type's
						// ordinal; with no action type, slot 2 is -1 and slot 3 is empty.
						if (Constants.THERMOSTAT.equals(lLogRecord.getReferenceObjectName())) {
							argVals[2] = 0;
						} else {
							argVals[2] = lLogRecord.getScenarioActionType().ordinal();
						}
						argVals[3] = lLogRecord.getReferenceObjectName();
					} else {
						argVals[2] = -1;
						argVals[3] = "";
					}
					// Only SUCCESS gives 0; any other status, including null, gives 1.
					if (ScenarioActionStatus.SUCCESS == lLogRecord.getScenarioActionStatus()) {
						argVals[4] = 0;
					} else {
						argVals[4] = 1;
					}
					// Partition id "0" is handled like no partition: flag 0 and empty text.
					if (lLogRecord.getPartitionId() != null && !"0".equals(lLogRecord.getPartitionId().getId())) {
						argVals[5] = 1;
						argVals[6] = lLogRecord.getPartitionId().getId();
					} else {
						argVals[5] = 0;
						argVals[6] = "";
					}
					break;
				case SUBSCRIPTION_ACTIVATED:
				case SUBSCRIPTION_SUSPENDED:
				case SUBSCRIPTION_UNSUSPENDED:
				case SUBSCRIPTION_REPLACED:
				case SMS_QUOTA_NOTIFICATION:
					argVals[0] = lLogRecord.getReferenceObjectName();
					break;

				case START_MAINTENANCE:
				case END_MAINTENANCE:
					argVals[0] = enteredUserDisplayName;
					break;
				case INSTALLER_LOGGED_IN:
				case INSTALLER_LOGGED_OUT:
					argVals[0] = enteredUserDisplayName;
					break;
				case CONFIG_CAMERA_WIFI:
					argVals[0] = lLogRecord.getSensorName();
					argVals[1] = lLogRecord.getReferenceObjectName();
					break;
				case END_CONFIG_WIFI:
					argVals[0] = lLogRecord.getReferenceObjectName();
					break;
				case FIRMWARE_UPDATE_NEEDED:
				case FIRMWARE_UPDATE_START:
				case FIRMWARE_UPDATE_END:
					argVals[0] = lLogRecord.getSensorName();
					// Slot 1 is a 0 or 1 flag telling whether slot 0 holds a sensor name.
					if (lLogRecord.getSensorName() == null)
						argVals[1] = 0;
					else
						argVals[1] = 1;
					argVals[2] = lLogRecord.getReferenceObjectName();
					break;
				case MPRM_RAISED_ALERT:
				case MPRM_PULLED_ALERT:
					argVals[0] = lLogRecord.getReferenceObjectName();
					break;

                case DEVICE_OPERATED_FROM_ALEXA:
                case DEVICE_OPERATED_FROM_IFTTT:
                case DEVICE_OPERATED_FROM_MOBILE:
                case DEVICE_OPERATED_FROM_WEB:
					argVals[0] = lLogRecord.getSensorName();
					argVals[1] = enteredUserDisplayName;
                	// Writes slot 7 while leaving slots 2 to 6 at their earlier values.
                	argVals[7] = lLogRecord.getDeviceOperated();
					break;
				case USED_STORAGE_REACHES_THRESHOLD:
					argVals[0] = lLogRecord.getReferenceObjectName();
					break;

				default:
					argVals[0] = lLogRecord.getSensorName();
					if (enteredUserDisplayName != null)
						argVals[1] = enteredUserDisplayName;
					else
						argVals[1] = null;
					break;
				}
				// Without a provider no formatting happens and null is returned, even though slots
				// were filled.
				if (lLogRecord.getProvider() != null) {
					formattedTitleText = MessageFormat.format(lLogRecord.getTitleText(), argVals);
				}
			}
		} catch (Exception ex) {
			// Formatting errors are logged and null is returned

			logger.error("Error formatting log record " + lLogRecord, ex);
		}

		return formattedTitleText;
	}

}
