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
	 * Each array is indexed by an enum constant's ordinal and holds that constant's case number,
	 * counting from 1; a zero entry means the constant has no case.
	 */
	static final int[] $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode;
	static final int[] $SwitchMap$com$mellano$ch$api$model$enums$VideoRecordingTriggerType;
	/**
	 * All three maps are assigned once, in the static block below, when the class is first
	 * initialised.
	 */
	static final int[] $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup;

    static
    {
        // Sized from values() at run time, so every ordinal of the loaded enum is a valid index,
        // even if constants were added since.
        $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode = new int[GatewayArmingMode.values().length];

        // Each entry is set in its own try block: if a constant no longer exists in the loaded
        // enum, the NoSuchFieldError is swallowed, only that entry stays zero, and class
        // initialisation still succeeds.
        try
        {
            // Example: if OFF had ordinal 0, slot 0 would hold 1, so a switch on OFF would take
            // its first case.
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.OFF.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.OFF_NOT_READY.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.ON.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.ON_ENTRY_DELAY.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.ON_EXIT_DELAY.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.PRESENCE.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.PRESENCE_ENTRY_DELAY.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.PRESENCE_EXIT_DELAY.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }

        // Case numbers follow the listed order, not the ordinals; renumbering here without
        // changing the switches that read this map would route constants to the wrong case.
        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$GatewayArmingMode[GatewayArmingMode.MAINTENANCE.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }

        // Numbering restarts at 1 for each enum, since every switch reads only the map of its own
        // enum type.
        $SwitchMap$com$mellano$ch$api$model$enums$VideoRecordingTriggerType = new int[VideoRecordingTriggerType.values().length];

        // Constants not assigned in this map read as zero and match no numbered case.
        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$VideoRecordingTriggerType[VideoRecordingTriggerType.ON_ALERT.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$VideoRecordingTriggerType[VideoRecordingTriggerType.ON_DEMAND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$VideoRecordingTriggerType[VideoRecordingTriggerType.ON_MONITORED_ENTRANCE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$VideoRecordingTriggerType[VideoRecordingTriggerType.ON_SCENARIO.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        // Sized the same way as above; ProductGroup uses case numbers 1 through 26 in the order
        // listed.
        $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup = new int[ProductGroup.values().length];

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.BloodPressure.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Cameras.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Dimmers.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.DoorLocks.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.DoorSensors.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.ECG.ordinal()] = 6;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Energy.ordinal()] = 7;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.EnergyHomeMeter.ordinal()] = 8;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.GlucoseMonitor.ordinal()] = 9;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Health.ordinal()] = 10;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.HomeAutomation.ordinal()] = 11;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Keypads.ordinal()] = 12;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.MotionDetectors.ordinal()] = 13;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.OxiMeter.ordinal()] = 14;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Plugs.ordinal()] = 15;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Protection.ordinal()] = 16;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.RemoteControllers.ordinal()] = 17;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.RemotesAndTags.ordinal()] = 18;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.SafetySensors.ordinal()] = 19;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Security.ordinal()] = 20;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.SecurityPanel.ordinal()] = 21;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Sirens.ordinal()] = 22;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Spirometer.ordinal()] = 23;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Thermostats.ordinal()] = 24;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.Video.ordinal()] = 25;
        }
        catch (NoSuchFieldError e)
        {
        }

        try
        {
            // A constant added to ProductGroup but not listed here keeps zero.
            $SwitchMap$com$mellano$ch$api$model$enums$ProductGroup[ProductGroup.WeightScale.ordinal()] = 26;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
