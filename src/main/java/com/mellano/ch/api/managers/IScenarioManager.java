/*
 * Declares the scenario contract: creating, updating, upserting, reading, changing state, and
 * deleting or deactivating scenarios. It also has two void callbacks that take execution log
 * records and per-action status. Scenarios are addressed by Id, or by customer Id and name. The
 * mutating methods declare long lists of checked exceptions that callers must handle.
 */
package com.mellano.ch.api.managers;

import com.mellano.ch.api.exception.DeviceNotFoundException;
import com.mellano.ch.api.exception.GatewayNotFoundException;
import com.mellano.ch.api.exception.IllegalArgumentValueException;
import com.mellano.ch.api.exception.InvalidScenarioActionException;
import com.mellano.ch.api.exception.MissingBillableActionInPricePlanException;
import com.mellano.ch.api.exception.MissingMandatoryParameterException;
import com.mellano.ch.api.exception.MotionDeviceArmDisarmFailureException;
import com.mellano.ch.api.exception.MultimediaNotFoundException;
import com.mellano.ch.api.exception.ScenarioNameExistsException;
import com.mellano.ch.api.exception.ScenarioNotFoundException;
import com.mellano.ch.api.exception.UserNotFoundException;
import com.mellano.ch.api.exception.UserSiteNotFoundException;
import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.ScenarioBaseDetails;
import com.mellano.ch.api.model.ScenarioDetails;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.ScenarioActionStatus;
import com.mellano.ch.api.model.enums.ScenarioExecutionStatus;
import com.mellano.ch.api.model.enums.ScenarioStatus;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IScenarioManager {

	/**
	 * Returns the full ScenarioDetails, while updateScenario returns only an Id. createScenario
	 * also declares GatewayNotFoundException, which updateScenario does not.
	 */
	ScenarioDetails createScenario(ScenarioDetails scenarioDetails)
			throws GatewayNotFoundException, DeviceNotFoundException,
				   MultimediaNotFoundException, ScenarioNameExistsException, IllegalArgumentValueException, MissingMandatoryParameterException, MotionDeviceArmDisarmFailureException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException, InvalidScenarioActionException;

	Id updateScenario(ScenarioDetails scenarioDetails)
			throws MissingMandatoryParameterException, ScenarioNotFoundException,
				   DeviceNotFoundException,
				   MultimediaNotFoundException, IllegalArgumentValueException, ScenarioNameExistsException, MotionDeviceArmDisarmFailureException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException, InvalidScenarioActionException;

	/**
	 * Changes only the base details and declares four exceptions, fewer than the full update.
	 */
	void updateScenarioBaseDetails(ScenarioBaseDetails scenarioBaseDetails)
			throws MissingMandatoryParameterException, ScenarioNotFoundException, ScenarioNameExistsException, IllegalArgumentValueException;

	ScenarioDetails getScenario(Id scenarioId) throws MissingMandatoryParameterException, ScenarioNotFoundException;

	ScenarioDetails getScenarioByName(Id customerId, String scenarioName)
			throws MissingMandatoryParameterException, ScenarioNotFoundException;

	/**
	 * The Date overload of getAllScenarios declares no checked exception, while this one declares
	 * MissingMandatoryParameterException.
	 */
	List<ScenarioDetails> getAllScenarios(Id customerId) throws MissingMandatoryParameterException;

	/**
	 * Returns raw Long ids, not ScenarioDetails or Id values.
	 */
	List<Long> getAllScenarioByDeviceId(Id deviceId) throws MissingMandatoryParameterException;

	List<ScenarioDetails> getUserExternalScenarios(Id customerId);

	List<ScenarioDetails> getAllScenarios(Id customerId, Date endDate);

	List<String> getAllScenariosNames(Id customerId);

	List<String> getAllScenariosNamesByDeviceId(Id customerId, Id deviceId);

	/**
	 * Takes the customer Id, not a scenario Id, alongside the target ScenarioStatus.
	 */
	Id updateScenarioState(Id customerId, ScenarioStatus scenarioStatus)
			throws MissingMandatoryParameterException, ScenarioNotFoundException, MotionDeviceArmDisarmFailureException;

	/**
	 * Takes justDeactivate as a flag, returns an Id, and declares the same three exceptions as
	 * updateScenarioState.
	 */
	Id deleteScenario(Id scenarioId, boolean justDeactivate)
			throws MissingMandatoryParameterException, ScenarioNotFoundException, MotionDeviceArmDisarmFailureException;

	/**
	 * Returns void and declares no checked exception, so callers get neither a result nor a
	 * checked failure from it.
	 */
	void processScenarioLogRecord(Id customerId, Id scenarioId, LogRecordReason logRecordReason, long scenarioLogId, String groupUniqueId, ScenarioExecutionStatus status);

	/**
	 * Returns nothing and declares exactly the union of the exceptions of createScenario and
	 * updateScenario.
	 */
	void upsertScenarios(List<ScenarioDetails> scenarioDetailsList)
			throws MissingMandatoryParameterException, ScenarioNameExistsException,
				   GatewayNotFoundException, DeviceNotFoundException,
				   MotionDeviceArmDisarmFailureException,
				   MultimediaNotFoundException, IllegalArgumentValueException, UserNotFoundException, MissingBillableActionInPricePlanException, UserSiteNotFoundException, InvalidScenarioActionException, ScenarioNotFoundException;

	/**
	 * Carries the action id as a raw long and free-form String parameters in a map; like
	 * processScenarioLogRecord, it returns void.
	 */
	void processScenarioActionStatus(Id customerId, Id scenarioId, Id macroId, long actionId, ScenarioActionStatus actionStatus, Map<String, String> parameters);

	String getUserName(Id gatewayId) throws MissingMandatoryParameterException, ScenarioNotFoundException;

	/**
	 * Declares no checked exception, unlike getScenario.
	 */
	Id getCustomerIdByScenarioId(Id scenarioId);
}
