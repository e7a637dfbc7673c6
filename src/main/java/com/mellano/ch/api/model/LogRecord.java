/*
 * Describes one log entry as a serializable, JAXB-marshallable bean, with fields grouped by
 * concern: general timing and category, access-control user data, device state, scenario action,
 * alerts, configuration-derived display data, system UI hints and the site. The class is marked
 * @LocalizableEntity with id "Log"; logConfigId is tagged as the entity key and titleText as the
 * localizable field, for whatever localization code reads those annotations. Nearly all accessors
 * pass values straight through. The exception is getTitleText, which returns an empty string when
 * titleText is null.
 */
package com.mellano.ch.api.model;

import com.mellano.ch.api.model.enums.LogCategory;
import com.mellano.ch.api.model.enums.LogRecordDeviceState;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.NotificationCategory;
import com.mellano.ch.api.model.enums.ScenarioActionStatus;
import com.mellano.ch.api.model.enums.ScenarioActionType;
import com.mellano.ch.utils.localization.LocalizableEntity;
import com.mellano.ch.utils.localization.LocalizableEntityKey;
import com.mellano.ch.utils.localization.LocalizableField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@LocalizableEntity(id="Log")
@XmlRootElement
public class LogRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	/* General */
	private Id logId;
	/**
	 * insertDate and logDate are kept separately and never compared or derived from each other
	 * here; a caller must set each one.
	 */
	private Date insertDate;
	private Date logDate;
	private LogCategory category;
	
	private NotificationCategory notificationCategory;

	/* Access Control */
	private LogRecordReason reason;
	/**
	 * The enum reason and this free-text logRecordReason are independent fields; setting one never
	 * updates the other.
	 */
	private String logRecordReason;
	private String uiReasonClass;
	private String username;
	private String userDisplayName;
	private Id userCode;
	private Id partitionId;

	/* Device */
	private LogRecordDeviceState deviceState;
	private String sensorName;
	private String sensorType;
	private Id deviceId;
	private Id gatewayId;
	private Id deviceProductId;
	private String deviceOperated;
	

	/* Scenario */
	private String scenarioName;
	private ScenarioActionType scenarioActionType;
	private ScenarioActionStatus scenarioActionStatus;
	
	/* Alert */
	private List<LoggedAlert> alerts;

	/* Log related data */
	@LocalizableEntityKey
	private Long logConfigId;
	
	@LocalizableField
	private String titleText;
	private String icon;
	private String provider;
	
	/*System related fields*/
	private String uiTypeClass;
	private String referenceObjectName;

	/*Site related fields*/
	private Site site;
		
	public Id getLogId() {
		return logId;
	}

	public void setLogId(Id logId) {
		this.logId = logId;
	}

	public Date getInsertDate() {
		return insertDate;
	}

	public void setInsertDate(Date insertDate) {
		this.insertDate = insertDate;
	}

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	public LogCategory getCategory() {
		return category;
	}

	/**
	 * The parameter is named type but it sets category.
	 */
	public void setCategory(LogCategory type) {
		this.category = type;
	}
	
	public NotificationCategory getNotificationCategory() {
		return notificationCategory;
	}

	public void setNotificationCategory(NotificationCategory notificationCategory) {
		this.notificationCategory = notificationCategory;
	}
	
	public LogRecordReason getReason() {
		return reason;
	}

	public void setReason(LogRecordReason reason) {
		this.reason = reason;
	}

	public String getSensorName() {
		return sensorName;
	}

	public void setSensorName(String sensorName) {
		this.sensorName = sensorName;
	}

	public LogRecordDeviceState getDeviceState() {
		return deviceState;
	}

	public void setDeviceState(LogRecordDeviceState deviceState) {
		this.deviceState = deviceState;
	}

	public String getSensorType() {
		return sensorType;
	}

	public void setSensorType(String sensorType) {
		this.sensorType = sensorType;
	}

	public Id getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Id deviceId) {
		this.deviceId = deviceId;
	}
	
	
	public Id getGatewayId() {
		return gatewayId;
	}

	public void setGatewayId(Id gatewayId) {
		this.gatewayId = gatewayId;
	}
	

	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}

	public ScenarioActionType getScenarioActionType() {
		return scenarioActionType;
	}

	public void setScenarioActionType(ScenarioActionType scenarioActionType) {
		this.scenarioActionType = scenarioActionType;
	}

	public ScenarioActionStatus getScenarioActionStatus() {
		return scenarioActionStatus;
	}

	public void setScenarioActionStatus(ScenarioActionStatus scenarioActionStatus) {
		this.scenarioActionStatus = scenarioActionStatus;
	}

	public List<LoggedAlert> getAlerts() {
		return alerts;
	}

	public void setAlerts(List<LoggedAlert> alerts) {
		this.alerts = alerts;
	}
	
	public String getUiReasonClass() {
		return uiReasonClass;
	}

	public void setUiReasonClass(String uiReasonClass) {
		this.uiReasonClass = uiReasonClass;
	}
	
	public String getUiTypeClass() {
		return uiTypeClass;
	}

	public void setUiTypeClass(String uiTypeClass) {
		this.uiTypeClass = uiTypeClass;
	}

	public void setReferenceObjectName(String referenceObjectName) {
		this.referenceObjectName = referenceObjectName;
	}
	
	public String getReferenceObjectName() {
		return referenceObjectName;
	}

	public Id getUserCode() {
		return userCode;
	}

	public void setUserCode(Id userCode) {
		this.userCode = userCode;
	}

	public String getUsername() {
		return username;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getUserDisplayName() {
		return userDisplayName;
	}
	
	public void setUserDisplayName(String userDisplayName) {
		this.userDisplayName = userDisplayName;
	}
	
	public Id getPartitionId() {
		return partitionId;
	}

	public void setPartitionId(Id partitionId) {
		this.partitionId = partitionId;
	}

	public Long getLogConfigId() {
		return logConfigId;
	}

	public void setLogConfigId(Long logConfigId) {
		this.logConfigId = logConfigId;
	}
	
	/**
	 * A null title is reported as "", so callers and JAXB output see an empty string rather than a
	 * missing value; toString still reads the raw field and would print "null".
	 */
	public String getTitleText() {
		return (titleText == null ? "" : titleText);
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}	
	
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}
	
	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}

	@Override
	public String toString() {
		// The string covers most fields but leaves out logRecordReason, uiReasonClass,
		// uiTypeClass, referenceObjectName, deviceProductId, deviceOperated and the scenario
		// action type and status; scenarioName is printed under the label "scenario".
		return "LogRecord [logId=" + logId + ", insertDate=" + insertDate + ", logDate=" + logDate + ", category="
				+ category + ", notificationCategory=" + notificationCategory + ", reason=" + reason + ", username="
				+ username + ", userDisplayName=" + userDisplayName + ", userCode=" + userCode + ", partitionId="
				+ partitionId + ", deviceState=" + deviceState + ", sensorName=" + sensorName + ", sensorType="
				+ sensorType + ", deviceId=" + deviceId + ", gatewayId=" + gatewayId + ", scenario=" + scenarioName
				+ ", alerts=" + alerts + ", logConfigId=" + logConfigId + ", titleText=" + titleText + ", icon=" + icon
				+ ", provider=" + provider + ", site=" + site + "]";
	}

	/**
	 * @return the logRecordReason
	 */
	public String getLogRecordReason() {
		// Returns the free-text reason, which is separate from the enum returned by getReason.
		return logRecordReason;
	}

	/**
	 * @param logRecordReason the logRecordReason to set
	 */
	public void setLogRecordReason(String logRecordReason) {
		this.logRecordReason = logRecordReason;
	}

	/**
	 * @return the deviceProductId
	 */
	public Id getDeviceProductId() {
		return deviceProductId;
	}

	/**
	 * @param deviceProductId the deviceProductId to set
	 */
	public void setDeviceProductId(Id deviceProductId) {
		this.deviceProductId = deviceProductId;
	}


	/**
	 * @param deviceOperated the deviceOperated to set
	 */
	public void setDeviceOperated(String deviceOperated) {
		this.deviceOperated = deviceOperated;
	}

	/**
	 * @return the deviceOperated
	 */
	public String getDeviceOperated() {
		return deviceOperated;
	}

}
