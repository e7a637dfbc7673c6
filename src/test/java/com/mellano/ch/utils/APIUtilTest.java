/*
 * Each test builds a LogRecord with a reason, a provider and a java.text.MessageFormat template
 * through the record helper. It then sets the fields that reason draws on and checks what
 * getLogRecordTitleText returns with a null second argument. The cases cover the CH provider's arm
 * and armed layouts, another provider's generic layout, a scenario action and the inputs that give
 * null.
 */
package com.mellano.ch.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellano.ch.api.model.Id;
import com.mellano.ch.api.model.LogRecord;
import com.mellano.ch.api.model.enums.LogRecordReason;
import com.mellano.ch.api.model.enums.ScenarioActionStatus;
import com.mellano.ch.api.model.enums.ScenarioActionType;

import org.junit.Test;

/**
 * API utilities: the title text of a history record is formatted with the arguments its reason
 * calls for.
 */
public class APIUtilTest {

    private static LogRecord record(LogRecordReason reason, String provider, String titleText) {
        LogRecord record = new LogRecord();
        record.setReason(reason);
        record.setProvider(provider);
        record.setTitleText(titleText);
        return record;
    }

    @Test
    public void formatsTheTitleOfAnArmRequest() {
        LogRecord record = record(LogRecordReason.ARM_REQUEST_FROM_MOBILE, Constants.CH_PROVIDER,
                "{0} armed{1,choice,0#|1# partition {2}} by {4}");
        record.setSensorName("Panel");
        record.setPartitionId(new Id(2));
        record.setUserDisplayName("Ann");

        // The choice on argument 1 prints " partition 2", so with a partition id set that argument
        // is at least 1.
        assertEquals("Panel armed partition 2 by Ann", APIUtil.getLogRecordTitleText(record, null));
    }

    @Test
    public void theUserNameStandsInForAMissingDisplayName() {
        LogRecord record = record(LogRecordReason.PROTECTION_ARMED, Constants.CH_PROVIDER,
                "Armed{0,choice,0#|1# by {1}}");
        record.setUsername("ann.smith");
        // The literal text "null" counts as a missing display name: argument 0 turns on the " by"
        // clause and argument 1 becomes the user name.
        record.setUserDisplayName("null");

        assertEquals("Armed by ann.smith", APIUtil.getLogRecordTitleText(record, null));
    }

    @Test
    public void recordsOfAnotherProviderUseTheGenericLayout() {
        LogRecord record = record(LogRecordReason.ARM_REQUEST_FROM_MOBILE, "OTHER",
                "{0}|{1}|{2}|{3}|{4}|{5}|{6}|{7}");
        record.setSensorName("Door");
        record.setUserCode(new Id(7));
        record.setDeviceOperated("open");

        // Traced argument by argument: 0 is the sensor name, 1 is 0, 2 is null, 3 and 5 are 1, 4
        // and 6 are the user code 7, and 7 is the operated device.
        assertEquals("Door|0|null|1|7|1|7|open", APIUtil.getLogRecordTitleText(record, null));
    }

    @Test
    public void aScenarioActionOnPartitionZeroNamesNoPartition() {
        LogRecord record = record(LogRecordReason.SCENARIO_ACTION_STATUS, Constants.CH_PROVIDER,
                "{0}|{1}|{2}|{3}|{4}|{5}|{6}");
        record.setScenarioName("Night");
        record.setSensorName("Lamp");
        record.setScenarioActionType(ScenarioActionType.DEVICE);
        record.setReferenceObjectName(Constants.THERMOSTAT);
        record.setScenarioActionStatus(ScenarioActionStatus.SUCCESS);
        record.setPartitionId(new Id(0));

        // With partition 0 and status SUCCESS, arguments 2, 4 and 5 come out 0 and the last is
        // empty, while THERMOSTAT passes through as argument 3.
        assertEquals("Night|Lamp|0|THERMOSTAT|0|0|", APIUtil.getLogRecordTitleText(record, null));

        record.setReferenceObjectName("LIGHT");
        record.setScenarioActionStatus(null);
        record.setPartitionId(new Id(3));
        // Together, LIGHT, a null status and partition 3 turn arguments 2, 4 and 5 to 1, and the
        // partition id fills the last argument.
        assertEquals("Night|Lamp|1|LIGHT|1|1|3", APIUtil.getLogRecordTitleText(record, null));
    }

    @Test
    public void noTitleIsFormattedWithoutProviderOrFromABrokenTemplate() {
        // A null provider gives null, and so does the unclosed brace of the "{0" template.
        assertNull(APIUtil.getLogRecordTitleText(record(LogRecordReason.PROTECTION_ARMED, null, "Armed"), null));
        assertNull(APIUtil.getLogRecordTitleText(record(LogRecordReason.PROTECTION_ARMED, Constants.CH_PROVIDER, "{0"),
                null));
    }
}
