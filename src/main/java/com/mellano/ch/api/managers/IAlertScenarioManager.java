package com.mellano.ch.api.managers;

import com.mellano.ch.api.model.ArmingPartition;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.Measurement;
import com.mellano.ch.api.model.enums.DeviceReachabilityStatus;
import com.mellano.ch.api.model.enums.GatewayConnectionType;

/**
 * The <code>IAlertScenarioManager</code> provides scenario alert methods
 */
public interface IAlertScenarioManager {

	/**
	 * Processes a gateway connection lost
	 * 
	 * @param siteId
	 * @param timeInMillis
	 */
	void processGatewayConnectionLost(Id siteId, long timeInMillis);

	/**
	 * Processes a gateway connection resumed with a connection type
	 * 
	 * @param siteId
	 * @param connectionType
	 * @param timeInMillis
	 */
	void processGatewayConnectionResumed(Id siteId, GatewayConnectionType connectionType, long timeInMillis);

	/**
	 * Processes a gateway switched from ADSL to GSM
	 * 
	 * @param siteId
	 * @param timeInMillis
	 */
	void processAdslToGsm(Id siteId, long timeInMillis);

	/**
	 * Processes a gateway switched from GSM to ADSL
	 * 
	 * @param siteId
	 * @param timeInMillis
	 */
	void processGsmToAdsl(Id siteId, long timeInMillis);

	/**
	 * Processes a gateway powered with battery
	 * 
	 * @param siteId
	 * @param timeInMillis
	 */
	void processGatewayPowerBattery(Id siteId, long timeInMillis);

	/**
	 * Processes a gateway powered with main supply
	 * 
	 * @param siteId
	 * @param timeInMillis
	 */
	void processGatewayPowerMain(Id siteId, long timeInMillis);

	/**
	 * Processes a scenario's messages
	 * 
	 * @param siteId
	 * @param scenarioId
	 * @param timeInMillis
	 */
	void processScenarioMessages(Id siteId, Id scenarioId, long timeInMillis);

	/**
	 * Processes a scenario's alert action
	 * 
	 * @param siteId
	 * @param scenarioId
	 * @param alertId
	 * @param timeInMillis
	 */
	void processScenarioAlertAction(Id siteId, Id scenarioId, Id alertId, long timeInMillis);

	/**
	 * Processes a measurement's scenario alert
	 * 
	 * @param measurement
	 */
	void processMeasurement(Measurement measurement);

	/**
	 * Processes a device's reachability change status
	 * 
	 * @param siteId
	 * @param deviceId
	 * @param reachabilityStatus
	 * @param batteryStatus
	 * @param timeInMillis
	 */
	void processDeviceReachabilityChange(Id siteId, String deviceId, DeviceReachabilityStatus reachabilityStatus, String batteryStatus,
			long timeInMillis);

	/**
	 * Processes a gateway disconnected
	 * 
	 * @param siteId
	 * @param timeInMillis
	 */
	void processGatewayDisconnected(Id siteId, long timeInMillis);

	/**
	 * Processes a gateway arming mode
	 * @param siteId
	 * @param partitions
	 * @param armingReason
	 * @param userId
	 */
	void processGatewayArmingModeChange(Id siteId, ArmingPartition[] partitions, String armingReason, Integer userId);

	/**
	 * Processes a gateway security event
	 * @param siteId
	 */
	void processSecurityEvent(Id siteId);

	/**
	 * Processes an immediate security event
	 * @param siteId
	 */
	void processImmediateSecurityEvent(Id siteId);

	/**
	 * Start recording on a security event
	 * @param siteId
	 */
	void processStartPotentialSecurityRecordingEvent(Id siteId);


}
