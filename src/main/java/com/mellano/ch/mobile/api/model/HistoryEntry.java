/*
 * One row of history output: when it happened, held three ways (a Date, a formatted string and a
 * long timestamp), with its message and category and optional device, scenario, user, partition
 * and logged-alert details. Unlike the request classes it has no JAXB annotations. Nothing links
 * the three date fields; each setter changes only its own field. toString prints most fields,
 * leaves out several when null, and prints either reason or entryReason, never both.
 */
package com.mellano.ch.mobile.api.model;

import com.mellano.ch.api.model.LoggedAlert;
import com.mellano.ch.api.model.enums.EventNotificationTargetType;
import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.LogRecordType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HistoryEntry implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Date entryDate;

	private String message;

	private LogCategory category;

	/**
	 * Text form of the entry date, set on its own; nothing here formats it from entryDate.
	 */
	private String entryDateString;

	/**
	 * A primitive long, so an unset timestamp reads 0 rather than null.
	 */
	private long entryDateTimestamp;

	/**
	 * Boxed so an entry without a device can hold null, and toString leaves it out in that case.
	 */
	private Long deviceId;

	private String deviceType;

	private String deviceName;
	
	/**
	 * Free-text reason, which toString prints only when the typed reason below is null.
	 */
	private String entryReason;

	/**
	 * Boxed so it can be absent; toString does not print it.
	 */
	private Long configId;
	
	/**
	 * Marked deprecated, as are targetTypes and externalReasonId, yet all three keep working
	 * accessors; toString still prints recordType when it is set and prints externalReasonId every
	 * time.
	 */
	@Deprecated
	private LogRecordType recordType;

	private LogRecordReason reason;

	private String scenarioName;

	private String userCode;

	private String username;

	private String partitionName;
	@Deprecated
	private List<EventNotificationTargetType> targetTypes;

	/**
	 * Alerts tied to this entry, held by the reference passed to the setter and printed in full by
	 * toString.
	 */
	private List<LoggedAlert> historyAlerts;

	@Deprecated
	private Long externalReasonId;

	public String getEntryReason()
	{
		return entryReason;
	}

	public void setEntryReason(String entryReason)
	{
		this.entryReason = entryReason;
	}

	public String getUserCode()
	{
		return userCode;
	}

	public void setUserCode(String userCode)
	{
		this.userCode = userCode;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getPartitionName()
	{
		return partitionName;
	}

	public void setPartitionName(String partitionName)
	{
		this.partitionName = partitionName;
	}

	public Long getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(Long deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getDeviceType()
	{
		return deviceType;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	public String getDeviceName()
	{
		return deviceName;
	}

	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public LogRecordReason getReason()
	{
		return reason;
	}

	public void setReason(LogRecordReason reason)
	{
		this.reason = reason;
	}

	public Date getEntryDate()
	{
		return entryDate;
	}

	public void setEntryDate(Date entryDate)
	{
		this.entryDate = entryDate;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public LogCategory getCategory()
	{
		return category;
	}

	public void setCategory(LogCategory category)
	{
		this.category = category;
	}

	public LogRecordType getRecordType()
	{
		return recordType;
	}

	public void setRecordType(LogRecordType recordType)
	{
		this.recordType = recordType;
	}

	public void setEntryDateString(String entryDateString)
	{
		this.entryDateString = entryDateString;
	}

	public String getEntryDateString()
	{
		return entryDateString;
	}

	public void setEntryDateTimestamp(long entryDateTimestamp)
	{
		this.entryDateTimestamp = entryDateTimestamp;
	}

	public long getEntryDateTimestamp()
	{
		return entryDateTimestamp;
	}

	public String getScenarioName()
	{
		return scenarioName;
	}

	public void setScenarioName(String scenarioName)
	{
		this.scenarioName = scenarioName;
	}
	@Deprecated
	public void setTargetTypes(List<EventNotificationTargetType> targetTypes)
	{
		this.targetTypes = targetTypes;
	}
	@Deprecated
	public List<EventNotificationTargetType> getTargetTypes()
	{
		return targetTypes;
	}

	public List<LoggedAlert> getHistoryAlerts()
	{
		return historyAlerts;
	}

	public void setHistoryAlerts(List<LoggedAlert> historyAlerts)
	{
		this.historyAlerts = historyAlerts;
	}

	public Long getExternalReasonId()
	{
		return externalReasonId;
	}

	public void setExternalReasonId(Long externalReasonId)
	{
		this.externalReasonId = externalReasonId;
	}

	public Long getConfigId()
	{
		return configId;
	}

	public void setConfigId(Long configId)
	{
		this.configId = configId;
	}

	@Override
	public String toString()
	{
		StringBuilder historyEntryBuilder = new StringBuilder();

		historyEntryBuilder.append("HistoryEntry [entryDate=").append(entryDate).append(", category=").append(category).append(", entryDateString=").append(entryDateString).append(", entryDateTimestamp=").append(entryDateTimestamp).append(", message=").append(message);

		// A null deviceId is left out, while deviceType, deviceName and scenarioName print even
		// when null.
		if (deviceId != null)
		{
			historyEntryBuilder.append(", deviceId=").append(deviceId);
		}

		historyEntryBuilder.append(", deviceType=").append(deviceType).append(", deviceName=").append(deviceName).append(", scenarioName=").append(scenarioName);

		if (recordType != null)
		{
			historyEntryBuilder.append(", recordType=").append(recordType);
		}
		// Prints the typed reason, or the free-text entryReason when reason is null; reason null
		// with entryReason "manual" gives ", entryReason=manual".
		if (reason != null)
		{
			historyEntryBuilder.append(", reason=").append(reason);
		}
		else
		{
			historyEntryBuilder.append(", entryReason=").append(entryReason);
		}

		historyEntryBuilder.append(", externalReasonId=").append(externalReasonId).append(", historyAlerts=").append(historyAlerts);

		// userCode, username and partitionName are each added only when non-null.
		if (userCode != null)
		{
			historyEntryBuilder.append(", userCode=").append(userCode);
		}

		if (username != null)
		{
			historyEntryBuilder.append(", username=").append(username);
		}

		if (partitionName != null)
		{
			historyEntryBuilder.append(", partitionName=").append(partitionName);
		}

		historyEntryBuilder.append("]");

		return historyEntryBuilder.toString();
	}

}
