/*
 * Builds three lookup tables, each indexed by an enum constant's ordinal and holding a fixed case
 * number from 1 upward, while any constant not assigned keeps the array default 0. Each table is
 * sized by values().length, so every ordinal of the enum as loaded at runtime is in range. Each
 * assignment sits in its own try that swallows NoSuchFieldError, so a constant absent from the
 * enum class at runtime leaves only that slot at 0 instead of failing class initialization. All
 * three tables are filled once, in the static initializer.
 */
package com.zaldevo.ch.mobile.android.util;

import com.mellano.ch.api.model.enums.GatewayArmingMode;
import com.mellano.ch.api.model.enums.ProductGroup;
import com.mellano.ch.api.model.enums.VideoRecordingTriggerType;

/**
 * Ordinal maps used by switch statements over these enums.
 */
final class EnumSwitchMaps
{
	/**
	 * Gateway arming modes map to 1 through 9; final fixes only the array reference, not its
	 * slots.
	 */
	static final int[] GATEWAY_ARMING_MODE;
	/**
	 * Video recording triggers map to 1 through 4.
	 */
	static final int[] VIDEO_RECORDING_TRIGGER_TYPE;
	/**
	 * Product groups map to 1 through 26; the numbers follow the listing order below, not the
	 * ordinals.
	 */
	static final int[] PRODUCT_GROUP;

    /**
     * Runs once when the class initializes, and reading any field triggers it first, so no lookup
     * can see an unfilled table.
     */
    static
    {
        // Sizing by values().length rather than by the nine listed constants keeps lookups in
        // range if the enum has more constants; those extras read 0.
        GATEWAY_ARMING_MODE = new int[GatewayArmingMode.values().length];

        try
        {
            // The slot is chosen by ordinal and the value by listing order, so if OFF had ordinal
            // 4, slot 4 would hold 1.
            GATEWAY_ARMING_MODE[GatewayArmingMode.OFF.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.OFF_NOT_READY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.ON.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.ON_ENTRY_DELAY.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.ON_EXIT_DELAY.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.PRESENCE.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.PRESENCE_ENTRY_DELAY.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            GATEWAY_ARMING_MODE[GatewayArmingMode.PRESENCE_EXIT_DELAY.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // MAINTENANCE gets the last gateway number, 9; any mode not listed here stays 0.
            GATEWAY_ARMING_MODE[GatewayArmingMode.MAINTENANCE.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }

        // Second table, built the same way; a failed try in the first table never stops the ones
        // after it.
        VIDEO_RECORDING_TRIGGER_TYPE = new int[VideoRecordingTriggerType.values().length];

        try
        {
            // ON_ALERT gets 1, leaving 0 to mean an unmapped constant, as in every table.
            VIDEO_RECORDING_TRIGGER_TYPE[VideoRecordingTriggerType.ON_ALERT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            VIDEO_RECORDING_TRIGGER_TYPE[VideoRecordingTriggerType.ON_DEMAND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            VIDEO_RECORDING_TRIGGER_TYPE[VideoRecordingTriggerType.ON_MONITORED_ENTRANCE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            VIDEO_RECORDING_TRIGGER_TYPE[VideoRecordingTriggerType.ON_SCENARIO.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        // Third table, with each of its 26 entries in its own try, so one missing product group
        // skips only its own slot.
        PRODUCT_GROUP = new int[ProductGroup.values().length];

        try
        {
            PRODUCT_GROUP[ProductGroup.BloodPressure.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Cameras.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Dimmers.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.DoorLocks.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.DoorSensors.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.ECG.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Energy.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.EnergyHomeMeter.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.GlucoseMonitor.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Health.ordinal()] = 10;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.HomeAutomation.ordinal()] = 11;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Keypads.ordinal()] = 12;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.MotionDetectors.ordinal()] = 13;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.OxiMeter.ordinal()] = 14;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Plugs.ordinal()] = 15;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Protection.ordinal()] = 16;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.RemoteControllers.ordinal()] = 17;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.RemotesAndTags.ordinal()] = 18;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.SafetySensors.ordinal()] = 19;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // Security and SecurityPanel are separate constants with separate numbers, 20 and 21.
            PRODUCT_GROUP[ProductGroup.Security.ordinal()] = 20;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.SecurityPanel.ordinal()] = 21;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Sirens.ordinal()] = 22;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Spirometer.ordinal()] = 23;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Thermostats.ordinal()] = 24;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            PRODUCT_GROUP[ProductGroup.Video.ordinal()] = 25;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // WeightScale closes the table with 26, the highest product case number.
            PRODUCT_GROUP[ProductGroup.WeightScale.ordinal()] = 26;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
